/*
 * Holds an ascending step-1 char range and hands out a fresh iterator on each call, so separate
 * loops never share a position.
 */
package ranges;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.CharProgressionIterator;

import java.util.Iterator;

public abstract class CharProgression implements Iterable, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char start, char end) {
       
        this.first = start;
        // With step 1 every char up to end is reachable, so last equals end: 'a' to 'e' yields a
        // through e.
        this.last = (char)ProgressionUtilKt.getProgressionLastElement((int)start, end, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return (Iterator)(new CharProgressionIterator(this.first, this.last, this.step));
    }
}
