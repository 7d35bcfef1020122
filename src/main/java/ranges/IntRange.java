/*
 * Int range with value equality on its first and last bounds, in which every empty range equals
 * every other.
 */
package ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    /**
     * 1 > 0, so this range is empty and prints as 1..0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int end, int step) {
        super(start, end, step);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges skip the bound check and count as equal: 5..1 equals 3..0.
            if (!this.isEmpty() || !((IntRange)other).isEmpty()) {
                IntProgression range = (IntRange)other;
                if (this.getFirst() != range.getFirst() || this.getLast() != range.getLast()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Empty ranges hash to -1, which agrees with equals; 2..5 hashes to 2*31+5 = 67.
        return this.isEmpty() ? -1 : this.getFirst() * 31 + this.getLast();
    }

    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    @Override
    public String toString() {
        return this.getFirst() + ".." + this.getLast();
    }
}
