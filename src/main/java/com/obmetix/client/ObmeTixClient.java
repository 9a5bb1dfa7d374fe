/*
 * Adds anvil-penalty lines to each non-empty item tooltip on the client. The registered tooltip
 * callback reads the stack's repair cost and turns it into a PenaltyBarState. From that it appends
 * a 40-segment bar, a colored risk line, and a red warning when the next operation would pass the
 * limit. While Shift is held it also lists the current and next penalty, the remaining-use
 * estimate and three gray disclaimers. Without Shift, the risk line shows a hint to hold Shift
 * instead.
 */
package com.obmetix.client;

import com.obmetix.AnvilPenalty;
import com.obmetix.PenaltyBarState;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;

public final class ObmeTixClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Only the stack and the line list are used; the context and tooltip flag are ignored.
        ItemTooltipCallback.EVENT.register((stack, context, tooltipFlag, lines) ->
                appendPenaltyLines(stack, lines));
    }

    private static void appendPenaltyLines(ItemStack stack, List<Component> lines) {
        if (stack.isEmpty()) {
            return;
        }

        // A stack without the repair-cost component counts as 0, and negative values are clamped,
        // so every later step starts from zero or more.
        int repairCost = Math.max(0, stack.getOrDefault(DataComponents.REPAIR_COST, 0));
        PenaltyBarState state = PenaltyBarState.from(repairCost);
        // One color tints the risk value, the current penalty and the use count; for example, cost
        // 15 leaves 2 uses and gives yellow.
        ChatFormatting riskColor = warningColor(state.usesRemaining());

        lines.add(penaltyBar(state));
        lines.add(riskLine(state, riskColor));
        // Example: cost 20 predicts 41, which is over 40, so the red line appears; cost 19
        // predicts 39 and does not.
        if (state.predictedExceedsThreshold()) {
            lines.add(textLine(
                    "tooltip.anvil_cost_predictor.next_operation",
                    "tooltip.anvil_cost_predictor.exceeds_limit",
                    ChatFormatting.RED
            ));
        }

        // The detail lines below are added only while Shift is held.
        if (!Minecraft.getInstance().hasShiftDown()) {
            return;
        }

        lines.add(numberWithLimitLine(
                "tooltip.anvil_cost_predictor.prior_work_penalty",
                state.currentPenalty(),
                riskColor
        ));
        // The next penalty is colored by its own remaining uses; for example, cost 15 shows 31 in
        // red, since 31 has only one use left.
        lines.add(numberLine(
                "tooltip.anvil_cost_predictor.next_target_penalty",
                state.nextPenalty(),
                warningColor(AnvilPenalty.usesRemaining(state.nextPenalty()))
        ));
        // Zero uses means the current cost is already 40 or more, so a limit notice replaces the
        // count.
        if (state.usesRemaining() == 0) {
            lines.add(textLine(
                    "tooltip.anvil_cost_predictor.penalty_limit",
                    "tooltip.anvil_cost_predictor.limit_reached",
                    ChatFormatting.RED
            ));
        } else {
            lines.add(numberLine(
                    "tooltip.anvil_cost_predictor.estimated_uses_before_limit",
                    state.usesRemaining(),
                    riskColor
            ));
        }
        lines.add(Component.translatable("tooltip.anvil_cost_predictor.cost_disclaimer")
                .withStyle(ChatFormatting.DARK_GRAY));
        lines.add(Component.translatable("tooltip.anvil_cost_predictor.sacrifice_disclaimer")
                .withStyle(ChatFormatting.DARK_GRAY));
        lines.add(Component.translatable("tooltip.anvil_cost_predictor.rename_disclaimer")
                .withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Draws one segment per level up to 40; fill is capped at 40, so higher costs light every
     * segment and cost 0 lights none.
     */
    private static Component penaltyBar(PenaltyBarState state) {
        MutableComponent bar = Component.literal("[").withStyle(ChatFormatting.DARK_GRAY);
        for (int position = 1; position <= AnvilPenalty.VANILLA_SURVIVAL_THRESHOLD; position++) {
            if (position <= state.fill()) {
                bar.append(Component.literal("|").withStyle(ChatFormatting.RED));
            } else {
                bar.append(Component.literal("|").withStyle(ChatFormatting.DARK_GRAY));
            }
        }

        return bar.append(Component.literal("]").withStyle(ChatFormatting.DARK_GRAY));
    }

    private static Component riskLine(PenaltyBarState state, ChatFormatting riskColor) {
        String valueKey;
        // Checking the current cost first keeps costs of 40 or more on the limit text. Below 40,
        // usesRemaining is at least 1, so one use is high, two is medium and three or more is low.
        if (state.currentPenalty() >= AnvilPenalty.VANILLA_SURVIVAL_THRESHOLD) {
            valueKey = "tooltip.anvil_cost_predictor.risk_limit";
        } else if (state.usesRemaining() == 1) {
            valueKey = "tooltip.anvil_cost_predictor.risk_high";
        } else if (state.usesRemaining() == 2) {
            valueKey = "tooltip.anvil_cost_predictor.risk_medium";
        } else {
            valueKey = "tooltip.anvil_cost_predictor.risk_low";
        }

        MutableComponent line = label("tooltip.anvil_cost_predictor.risk")
                .append(Component.translatable(valueKey).withStyle(riskColor));
        // The Shift hint is appended only while the details are hidden, matching the early return
        // in appendPenaltyLines.
        if (!Minecraft.getInstance().hasShiftDown()) {
            line.append(Component.literal("  ").withStyle(ChatFormatting.DARK_GRAY))
                    .append(Component.translatable("tooltip.anvil_cost_predictor.hold")
                            .withStyle(ChatFormatting.DARK_GRAY))
                    .append(Component.translatable("tooltip.anvil_cost_predictor.shift")
                            .withStyle(ChatFormatting.YELLOW))
                    .append(Component.translatable("tooltip.anvil_cost_predictor.for_details")
                            .withStyle(ChatFormatting.DARK_GRAY));
        }

        return line;
    }

    private static Component numberLine(String labelKey, int value, ChatFormatting valueColor) {
        return label(labelKey)
                .append(Component.literal(Integer.toString(value)).withStyle(valueColor));
    }

    /**
     * Shows the value against the fixed limit, for example 12 / 40.
     */
    private static Component numberWithLimitLine(String labelKey, int value, ChatFormatting valueColor) {
        return label(labelKey)
                .append(Component.literal(Integer.toString(value)).withStyle(valueColor))
                .append(Component.literal(" / " + AnvilPenalty.VANILLA_SURVIVAL_THRESHOLD)
                        .withStyle(ChatFormatting.DARK_GRAY));
    }

    private static Component textLine(String labelKey, String valueKey, ChatFormatting valueColor) {
        return label(labelKey)
                .append(Component.translatable(valueKey).withStyle(valueColor));
    }

    /**
     * Returns a mutable gray label ending in a colon and space, so callers can append a colored
     * value.
     */
    private static MutableComponent label(String translationKey) {
        return Component.translatable(translationKey).withStyle(ChatFormatting.DARK_GRAY)
                .append(Component.literal(": ").withStyle(ChatFormatting.DARK_GRAY));
    }

    /**
     * Zero and one uses both map to red; cost 0 gives 6 uses and therefore gray.
     */
    private static ChatFormatting warningColor(int usesRemaining) {
        if (usesRemaining <= 1) {
            return ChatFormatting.RED;
        }
        if (usesRemaining == 2) {
            return ChatFormatting.YELLOW;
        }
        return ChatFormatting.GRAY;
    }
}
