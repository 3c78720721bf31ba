package app.sequences;

import androidx.appcompat.widget.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceListsKt extends SequenceFactory {
    /**
     * Walks the sequence to its end, so a sequence that never ends makes this call never return.
     */
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            // Elements are added in iteration order, and nulls are kept.
            Object next = it.next();
            arrayList.add(next);
        }
        return k_2.v(arrayList);
    }
}
