package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * A sequence of the elements of another sequence that the predicate keeps (Kotlin's
 * FilteringSequence): an element is kept when the predicate's result equals keepWhen, so the same
 * predicate serves filter (true) and filterNot (false). Its iterator is FileTreeIterator3 in its
 * filtering mode.
 */
public final class FilteredIterable implements ItemSequence {
    public final ItemSequence sequence;
    public final boolean keepWhen;
    public final Function1 predicate;

    public FilteredIterable(ItemSequence sequence, boolean keepWhen, Function1 predicate) {
        this.sequence = sequence;
        this.keepWhen = keepWhen;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FileTreeIterator3(this);
    }
}
