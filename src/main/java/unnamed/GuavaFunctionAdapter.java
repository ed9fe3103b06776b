package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

/**
 * kind chooses the conversion: 0 quotes a media type parameter value (MediaType.toString's), 1
 * copies a collection into an immutable multiset, and any other value gives the key iterator of a
 * map (TreeBasedTable's column key iterator).
 */
public final class GuavaFunctionAdapter implements Function {
    public final int kind;

    public GuavaFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return LibraryLambdas.call(MediaType.class, "lambda$computeToString$0", null, (String) input);
            case 1:
                return ImmutableMultiset.copyOf((Collection) input);
            default:
                return LibraryLambdas.call(TreeBasedTable.class, "lambda$createColumnKeyIterator$0", null, (Map) input);
        }
    }
}
