/*
 * A MeasuredTarget with final fields. It returns the width, height, properties map and drawer
 * initializer it was built with. refresh runs the callback initializer against the owner's
 * measureScope, which is read on each call rather than stored, so the next refresh sees any new
 * scope set on the owner.
 */
package unnamed;

import java.util.Map;

public final class MapSymbolData implements MeasuredTarget {
    public final int width;
    public final int height;
    public final Map properties;
    public final ScopeInitializer drawer;
    public final ScopeInitializer callback;
    public final MeasureScopeHolder owner;

    public MapSymbolData(int width, int height, Map properties, ScopeInitializer drawer, ScopeInitializer callback, MeasureScopeHolder owner) {
        this.width = width;
        this.height = height;
        this.properties = properties;
        this.drawer = drawer;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void refresh() {
        DelegatingMeasureScope2 measureScope = this.owner.measureScope;
        this.callback.invoke(measureScope);
    }

    @Override
    public final Map getValues() {
        return this.properties;
    }

    @Override
    public final ScopeInitializer getInitializer() {
        return this.drawer;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
