/*
 * Drains a Kotlin Sequence into an ArrayList in iteration order, then hands it to
 * optimizeReadOnlyList, which returns a shared empty list for zero elements and a single-element
 * list for one.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class SequenceListsKt extends SequenceFactory {
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            arrayList.add(next);
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
