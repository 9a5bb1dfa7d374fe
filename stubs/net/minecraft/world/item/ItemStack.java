// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item, or none, with its data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack();

    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    /**
     * Only EMPTY is empty here, whereas Minecraft also treats air and zero-count stacks as empty.
     */
    public boolean isEmpty() {
        return this == EMPTY;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        return (T) components.getOrDefault(type, defaultValue);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }
}
