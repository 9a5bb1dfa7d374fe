/*
 * Runs the mod's tooltip end to end through ExampleHost. The client entrypoints are started once,
 * and then each test sets Shift on the shared Minecraft singleton, builds a stack with a
 * REPAIR_COST and collects the lines the tooltip event adds. Each line is checked either as its
 * plain translated text or as colour:text parts, using the en_us map that the host returns.
 */
package com.obmetix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObmeTixClientTest {
    private static Map<String, String> language;

    @BeforeAll
    static void start() throws Exception {
        // Runs the client entrypoints, which must happen before any tooltip call so the event has
        // listeners that add lines.
        language = ExampleHost.start();
    }

    private static List<Component> tooltip(int repairCost, boolean shift) {
        Minecraft.getInstance().setShiftDown(shift);
        ItemStack stack = new ItemStack();
        stack.set(DataComponents.REPAIR_COST, repairCost);
        return ExampleHost.tooltip(stack);
    }

    private static List<String> parts(Component line) {
        List<String> parts = new ArrayList<>();
        line.visit(language, (color, text) -> parts.add(color + ":" + text));
        return parts;
    }

    private static String text(Component line) {
        StringBuilder text = new StringBuilder();
        line.visit(language, (color, part) -> text.append(part));
        return text.toString();
    }

    @Test
    void withoutShiftShowsBarRiskWithHintAndTheWarningOnlyPastForty() {
        List<Component> lines = tooltip(20, false);
        // At a penalty of 20 the bar has 20 red marks, and the warning line appears because the
        // next penalty, 41, passes 40. At 19 the next penalty is 39, so only two lines appear.
        assertEquals(20, Collections.frequency(parts(lines.get(0)), "RED:|"));
        assertEquals("Risk: High  Hold Shift for details", text(lines.get(1)));
        assertEquals("Next operation: Exceeds the 40 level limit", text(lines.get(2)));
        assertEquals(3, lines.size());
        assertEquals(2, tooltip(19, false).size());
        assertEquals(40, Collections.frequency(parts(tooltip(100, false).get(0)), "RED:|"));
    }

    @Test
    void withShiftShowsTheDetailLinesAndNoHint() {
        List<String> lines = tooltip(20, true).stream().skip(1).map(ObmeTixClientTest::text).toList();
        assertEquals(List.of("Risk: High", "Next operation: Exceeds the 40 level limit",
                "Prior work penalty: 20 / 40", "Next target penalty: 41", "Estimated uses before limit: 1",
                language.get("tooltip.anvil_cost_predictor.cost_disclaimer"),
                language.get("tooltip.anvil_cost_predictor.sacrifice_disclaimer"),
                language.get("tooltip.anvil_cost_predictor.rename_disclaimer")), lines);
        // At penalty 40, the sixth line (the one that reads the estimated uses at 20) reads Limit
        // reached.
        assertEquals("Penalty limit: Limit reached", text(tooltip(40, true).get(5)));
    }

    @Test
    void riskWordAndColourFollowUsesRemaining() {
        assertTrue(parts(tooltip(0, false).get(1)).contains("GRAY:Low"));
        assertTrue(parts(tooltip(15, false).get(1)).contains("YELLOW:Medium"));
        assertTrue(parts(tooltip(40, false).get(1)).contains("RED:Limit"));
    }

    @Test
    void emptyStackGetsNoLinesAndAMissingOrNegativeCostReadsAsZero() {
        Minecraft.getInstance().setShiftDown(true);
        // ItemStack.EMPTY adds no lines. A stack without REPAIR_COST and one with -5 both show 0
        // on the third Shift line, since no warning line comes before it.
        assertEquals(List.of(), ExampleHost.tooltip(ItemStack.EMPTY));
        assertEquals("Prior work penalty: 0 / 40", text(ExampleHost.tooltip(new ItemStack()).get(2)));
        assertEquals("Prior work penalty: 0 / 40", text(tooltip(-5, true).get(2)));
    }
}
