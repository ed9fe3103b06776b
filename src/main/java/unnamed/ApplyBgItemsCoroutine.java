/*
 * A coroutine body that walks a list of layer descriptors, asks the repository for a tile for each
 * one and passes that tile to the repository's listener. When replace is set and data is
 * non-empty, each item's tile is instead cropped and scaled from the cached tile of sourceItem and
 * swapped into TileCache. The class has the create/invoke/invokeSuspend shape: invoke builds a
 * fresh instance bound to the given continuation, runs its body at once and returns the unit
 * value.
 */
package unnamed;

import java.util.List;

public final class ApplyBgItemsCoroutine extends LambdaImpl implements BinaryFunction {
    public final List<LayerDescriptor> items;
    public final byte[] data;
    public final TileRepository controller;
    public final boolean replace;
    public final LayerDescriptor sourceItem;

    public ApplyBgItemsCoroutine(List<LayerDescriptor> items, TileRepository controller, byte[] data, boolean replace, LayerDescriptor sourceItem, Continuation2 continuation) {
        super(2, continuation);
        this.items = items;
        this.controller = controller;
        this.data = data;
        this.replace = replace;
        this.sourceItem = sourceItem;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ApplyBgItemsCoroutine(items, controller, data, replace, sourceItem, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create copies every captured field into a new instance, so each start runs on its own
        // object; p1 is cast to NpSource, but create does not use its value.
        ApplyBgItemsCoroutine coroutine = (ApplyBgItemsCoroutine) create((NpSource) p1, (Continuation2) p2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TileRepository controller = this.controller;
        // If the resumed value carries a failure, it is rethrown; the body has no suspension
        // points, so it runs straight through on the first call.
        ResultUtils.throwOnFailure($result);
        List<LayerDescriptor> items = this.items;
        int size = items.size();
        boolean doUpdate = false;
        for (int index = 0; index < size; index++) {
            LayerDescriptor item = items.get(index);
            ParamCache tile = controller.createTile(false, null, item);
            byte[] data = this.data;
            // Null data and zero-length data both count as no data, so replace on its own never
            // causes cropping.
            boolean hasData = data != null && data.length != 0;
            if (replace && hasData) {
                if (!doUpdate) {
                    doUpdate = true;
                }
                // The source tile is looked up again for every item; if it is missing, the
                // coroutine fails on that item, and earlier items stay swapped and announced.
                ParamCache sourceTile = TileCache.get(sourceItem);
                if (sourceTile == null) {
                    Checks.throwIllegalState("Required value was null.");
                    return null;
                }
                tile = TileProcessor.cropAndScaleTile(item, sourceTile);
                // The item's old cache entry is removed before the cropped tile is added, so the
                // cache is left with only the new tile.
                TileCache.remove(item);
                TileCache.put(tile);
            }
            // The listener is read for each item; when it is null no one is told, but the cache
            // has still been updated.
            LambdaObserver listener = controller.getListener();
            if (listener != null) {
                listener.handleUpdate(tile);
            }
        }
        return UnitValue.INSTANCE;
    }
}
