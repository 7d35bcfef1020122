/*
 * Ascending long progression with a fixed step of 1 whose iterator is rebuilt on each call.
 */
package ranges;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class LongProgression implements Iterable, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long end) {
        this.first = start;
        // Moves the end to the last element reachable from start with a step of 1
        if (start < end) {
            // Any long mod 1 is 0, so difference is 0 and last keeps end: 3 to 7 stays 3..7.
            long endRemainder = end % 1L;
            long endMod = endRemainder < 0L ? endRemainder + 1L : endRemainder;
            long startRemainder = start % 1L;
            long difference = (endMod - (startRemainder < 0L ? startRemainder + 1L : startRemainder)) % 1L;
            end -= difference < 0L ? difference + 1L : difference;
        }
        this.last = end;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        // A new iterator on each call, so repeated iteration starts again at first.
        return (Iterator)(new LongProgressionIterator(this.first, this.last, this.step));
    }
}
