package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

/**
 * kind chooses the conversion: 0 parses a media type string, 1 copies a collection into an
 * immutable multiset, and any other value builds a table from a map.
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
                return MediaType.a((String) input);
            case 1:
                return ImmutableMultiset.copyOf((Collection) input);
            default:
                return TreeBasedTable.a((Map) input);
        }
    }
}
