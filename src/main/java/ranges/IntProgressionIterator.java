/*
 * Walks an int progression from start by step and stops once the value equal to end has been
 * returned.
 */
package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public boolean hasNextFlag;
    public final int step;
    public int next;
    public final int last;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.last = end;
        if (step > 0 ? start <= end : start >= end) {
            hasNextFlag = true;
        } else {
            hasNextFlag = false;
        }

        // On an empty progression next is parked at last, so the first nextInt sees value == last
        // with the flag false and throws.
        next = !hasNextFlag ? this.last : start;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // end must be reachable from start in whole steps: 1 to 3 by 1 yields 1, 2, 3, and the
        // next call throws.
        if (value == this.last) {
            if (this.hasNextFlag) {
                this.hasNextFlag = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = value + this.step;
        }

        return value;
    }
}
