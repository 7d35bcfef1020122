/*
 * Long range built on LongProgression with value equality on first and last, in which all empty
 * ranges are equal.
 */
package ranges;

public final class LongRange extends LongProgression {
    static {
        // 1 > 0, so this instance is empty.
        new LongRange(1L, 0L);
    }

    public LongRange(long start, long end) {
        super(start, end);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LongRange) {
            if (!this.isEmpty() || !((LongRange)other).isEmpty()) {
                LongProgression range = (LongRange)other;
                if (this.first != range.first || this.last != range.last) {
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
        int hash;
        // Every empty range hashes to -1, which agrees with equals.
        if (this.isEmpty()) {
            hash = -1;
        } else {
            long start = this.first;
            // Folds each long's high 32 bits into its low 32 by XOR, as Long.hashCode does, then
            // combines the two: 1..2 gives 1*31+2 = 33.
            int startHash = (int)(start ^ start >>> 32);
            long end = this.last;
            hash = startHash * 31 + (int)(end ^ end >>> 32);
        }

        return hash;
    }

    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
