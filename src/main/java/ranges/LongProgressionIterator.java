/*
 * Steps through a long progression one value at a time and returns each as a boxed Long; it cannot
 * remove elements.
 */
package ranges;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongProgressionIterator implements Iterator, KMappedMarker  {
    public boolean hasNextFlag;
    public final long step;
    public long next;
    public final long last;

    public LongProgressionIterator(long start, long end, long step) {
        this.step = step;
        this.last = end;
        if (step > 0L ? start <= end : start >= end) {
            this.hasNextFlag = true;
        } else {
            this.hasNextFlag = false;
        }

        // An empty progression parks next at last with the flag cleared, so the first next()
        // throws NoSuchElementException.
        this.next = !this.hasNextFlag ? this.last : start;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextFlag;
    }

    @Override
    public Object next() {
        long value = this.next;
        // Returning the value equal to last clears the flag; end must lie on the step grid from
        // start or this check never fires.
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

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
