/*
 * Abstract char progression with a step fixed at 1. The constructor sets last through
 * ProgressionUtilKt, and iteration hands first, last and step to CharProgressionIterator.
 */
package app.ranges;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CharProgression implements Iterable, KMappedMarker {

    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char start, char end) {
        this.first = start;
        // With a positive step this returns end unchanged, so 'a'..'e' keeps 'e' as last.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(start, end, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(first, last, step);
    }
}
