package app.sequences;

import androidx.appcompat.widget.k_2;

import java.util.Iterator;

public class SequenceFactory extends k_2 {
    /**
     * The sequence reads straight from the given iterator, so advancing that iterator elsewhere
     * changes what it yields.
     */
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        Sequence sequence = new IteratorSequence(it);
        // Wrap so the sequence can be iterated only once
        return !(sequence instanceof ConstrainedSequence) ? new ConstrainedSequence<>(sequence) : sequence;
    }
}
