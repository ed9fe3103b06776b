package unnamed;

/**
 * The change callback of one of VectorForegroundLayer's observable layout properties (0 =
 * vectorVerticalShift, 1 = vectorLeftX, 2 = vectorRightX). All three feed layoutContainers, so a
 * change of any of them lays the layer's containers out again (refreshLayout, only while attached).
 */
public final class ForegroundPropertyCallback implements ScopeInitializer {
    public final VectorForegroundLayer layer;
    public final int property;

    public ForegroundPropertyCallback(VectorForegroundLayer layer, int property) {
        this.layer = layer;
        this.property = property;
    }

    @Override
    public final Object invoke(Object value) {
        this.layer.refreshLayout();
        return UnitValue.INSTANCE;
    }
}
