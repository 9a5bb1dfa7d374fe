package com.obmetix;

public final class AnvilPenalty {
    /**
     * Level cost at which a vanilla Survival-mode anvil refuses an operation.
     */
    public static final int VANILLA_SURVIVAL_THRESHOLD = 40;

    private AnvilPenalty() {
    }

    /**
     * Returns the number of predicted Anvil operations before the penalty reaches 40.
     *
     * <p>If the current penalty is already at or above the threshold, this returns 0.
     */
    public static int usesRemaining(int currentRepairCost) {
        return usesRemaining(currentRepairCost, VANILLA_SURVIVAL_THRESHOLD);
    }

    /**
     * Threshold must be positive; non-positive values are rejected outright rather than returning
     * 0.
     */
    static int usesRemaining(int currentRepairCost, int threshold) {
        if (threshold <= 0) {
            throw new IllegalArgumentException("threshold must be positive");
        }

        // Negative costs count as 0, and long arithmetic keeps 2p+1 from overflowing near
        // Integer.MAX_VALUE. Example: from 0 the penalties run 1, 3, 7, 15, 31, 63, so 6 uses
        // before reaching 40.
        long penalty = Math.max(0L, currentRepairCost);
        int uses = 0;
        while (penalty < threshold) {
            penalty = 2L * penalty + 1L;
            uses++;
        }
        return uses;
    }

    /**
     * Predicts a vanilla-compatible repair penalty after an Anvil operation.
     */
    public static int nextPenalty(int currentRepairCost) {
        // Negative input is treated as 0, so the result is at least 1.
        long normalized = Math.max(0L, currentRepairCost);
        long next = 2L * normalized + 1L;
        // Clamps instead of wrapping: any input above 1073741823 yields Integer.MAX_VALUE.
        return (int) Math.min(next, Integer.MAX_VALUE);
    }
}
