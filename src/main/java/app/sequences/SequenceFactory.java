package app.sequences;

import java.util.Iterator;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class SequenceFactory {
    /**
     * The sequence reads straight from the given iterator, so advancing that iterator elsewhere
     * changes what it yields.
     */
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        Sequence sequence = () -> (Iterator) it;
        // Wrap so the sequence can be iterated only once
        return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<>(sequence) : sequence;
    }
}
