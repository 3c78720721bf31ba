/*
 * Lets a Kotlin Sequence drive a for-each loop. Each iterator() call asks the sequence for a fresh
 * iterator, so whether repeat iteration works depends on the sequence.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
