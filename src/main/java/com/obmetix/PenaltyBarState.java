/*
 * Bundles a clamped repair cost with its doubled-plus-one successor, both capped at 40 for
 * display, whether that successor passes 40, and the operations left before reaching it.
 */
package com.obmetix;

public record PenaltyBarState(
		int currentPenalty,
		int nextPenalty,
		int fill,
		int predicted,
		boolean predictedExceedsThreshold,
		int usesRemaining
) {
	public static PenaltyBarState from(int currentRepairCost) {
		int current = Math.max(0, currentRepairCost);
		int next = AnvilPenalty.nextPenalty(current);
		int threshold = AnvilPenalty.VANILLA_SURVIVAL_THRESHOLD;

		return new PenaltyBarState(
				current,
				next,
				Math.min(current, threshold),
				Math.min(next, threshold),
				next > threshold,
				AnvilPenalty.usesRemaining(current)
		);
	}
}
