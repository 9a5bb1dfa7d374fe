// Stand-in for Minecraft's net.minecraft.world.item.Item: here only its tooltip context type.
package net.minecraft.world.item;

public class Item {
    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }
}
