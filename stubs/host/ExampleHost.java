// Example host: does the Fabric loader's and Minecraft's part for this mod, as a stand-in for the game.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public final class ExampleHost {
    private static final Map<ChatFormatting, String> TERMINAL_COLORS = Map.of(ChatFormatting.RED, "\u001b[91m",
            ChatFormatting.YELLOW, "\u001b[93m", ChatFormatting.GRAY, "\u001b[37m", ChatFormatting.DARK_GRAY, "\u001b[90m");

    /** Calls each client entrypoint in fabric.mod.json, as the loader does; returns the mod's en_us language. */
    @SuppressWarnings("unchecked")
    public static Map<String, String> start() throws ReflectiveOperationException, IOException {
        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        // Fabric also accepts an entrypoint given as an object with adapter and value; getAsString
        // fails on that form here.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();
        }
        return read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class);
    }

    /** Fires the tooltip event for one stack with a fresh line list and returns the lines. */
    public static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, Item.TooltipContext.EMPTY, TooltipFlag.NORMAL, lines);
        return lines;
    }

    /** Arguments: an integer is an item with that REPAIR_COST, "empty" an empty stack; "--shift" holds Shift. */
    public static void main(String[] args) throws Exception {
        Map<String, String> language = start();
        Minecraft.getInstance().setShiftDown(List.of(args).contains("--shift"));
        for (String arg : args) {
            if (arg.equals("--shift")) {
                continue;
            }
            ItemStack stack = ItemStack.EMPTY;
            if (!arg.equals("empty")) {
                stack = new ItemStack();
                stack.set(DataComponents.REPAIR_COST, Integer.parseInt(arg));
            }
            System.out.println("Item " + arg + ":");
            for (Component line : tooltip(stack)) {
                StringBuilder text = new StringBuilder("  ");
                line.visit(language, (color, part) -> text.append(TERMINAL_COLORS.get(color)).append(part));
                System.out.println(text + "\u001b[0m");
            }
        }
    }

    private static <T> T read(String resource, Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(
                ExampleHost.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        }
    }
}
