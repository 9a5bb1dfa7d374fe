// Stand-in for Minecraft's net.minecraft.network.chat.Component: tooltip text, literal or translated.
package net.minecraft.network.chat;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }

    /** Hands each part, in reading order, its colour and text, with keys translated by language. */
    void visit(Map<String, String> language, BiConsumer<ChatFormatting, String> part);
}
