// Stand-in for Minecraft's net.minecraft.core.component.DataComponents: the components the mod reads.
package net.minecraft.core.component;

public final class DataComponents {
    public static final DataComponentType<Integer> REPAIR_COST = new DataComponentType<>();

    private DataComponents() {
    }
}
