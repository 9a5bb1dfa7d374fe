// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: a styled part and its appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.ChatFormatting;

public final class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public void visit(Map<String, String> language, BiConsumer<ChatFormatting, String> part) {
        part.accept(style, translatable ? language.getOrDefault(text, text) : text);
        // A sibling with no style of its own reports null here, whereas in Minecraft siblings
        // inherit their parent's style.
        siblings.forEach(sibling -> sibling.visit(language, part));
    }
}
