/*
 * A MeasuredTarget with no content: refresh does nothing, values are the shared empty map, there
 * is no initializer, and width and height are zero.
 */
package unnamed;

import java.util.Map;

public final class EmptyTileSource implements MeasuredTarget {
    @Override
    public void refresh() {
    }

    @Override
    public Map getValues() {
        return EmptyMapHolder.INSTANCE;
    }

    @Override
    public ScopeInitializer getInitializer() {
        return null;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }
}
