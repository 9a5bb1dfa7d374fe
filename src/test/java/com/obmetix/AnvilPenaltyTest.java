/*
 * Unit tests of AnvilPenalty's use count and next-penalty arithmetic, and of the capped values
 * PenaltyBarState takes from a prior work penalty.
 */
package com.obmetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AnvilPenaltyTest {
    @Test
    void usesRemainingCountsOperationsBeforeTheThreshold() {
        assertEquals(6, AnvilPenalty.usesRemaining(0));
        assertEquals(1, AnvilPenalty.usesRemaining(39));
        assertEquals(0, AnvilPenalty.usesRemaining(40));
        // A negative penalty is expected to count like zero, and a threshold of Integer.MAX_VALUE
        // still gives a finite count of 31.
        assertEquals(6, AnvilPenalty.usesRemaining(-5));
        assertEquals(31, AnvilPenalty.usesRemaining(0, Integer.MAX_VALUE));
        assertThrows(IllegalArgumentException.class, () -> AnvilPenalty.usesRemaining(0, 0));
    }

    @Test
    void nextPenaltyTreatsNegativeAsZeroAndClampsInsteadOfWrapping() {
        assertEquals(1, AnvilPenalty.nextPenalty(-3));
        // 1073741824 is 2^30, and the expected result is the int maximum rather than a wrapped
        // negative value.
        assertEquals(Integer.MAX_VALUE, AnvilPenalty.nextPenalty(1073741824));
    }

    @Test
    void barStateCapsAtFortyAndFlagsOnlyANextPenaltyPastIt() {
        PenaltyBarState past = PenaltyBarState.from(100);
        assertEquals(40, past.fill());
        assertEquals(40, past.predicted());
        // The flag is true even though the shown prediction is capped at exactly 40, so the flag
        // cannot come from the capped value.
        assertTrue(past.predictedExceedsThreshold());
        assertEquals(39, PenaltyBarState.from(19).predicted());
        assertFalse(PenaltyBarState.from(19).predictedExceedsThreshold());
    }
}
