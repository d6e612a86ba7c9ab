/*
 * Closed int range with step 1 built on IntProgression; first greater than last means empty, as in
 * EMPTY (1..0).
 */
package app.util;

import kotlin.ranges.ClosedRange;

public final class IntRange extends IntProgression implements ClosedRange {
    public static final IntRange EMPTY = new IntRange(1, 0);
    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0; hashCode
            // returns -1 for every empty range to match.
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }
            IntProgression range = (IntRange) other;
            return (first == range.first) && (last == range.last);
        }
        return false;
    }
    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return first * 31 + last;
    }
    @Override
    public final boolean isEmpty() {
        return first > last;
    }
    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
