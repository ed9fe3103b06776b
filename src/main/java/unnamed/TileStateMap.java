/*
 * One map class used three ways, chosen by the constructor argument. 1 fills a table of unit names
 * per measure (distance, pressure, pressure trend, rain rate), each boxed with a small integer. 2
 * leaves the map empty, and any other value maps SoundContextNode to the shared fragment factory.
 * On an empty map, getState and setState keep an image-load state per tile key built by
 * describeKey, and setState refuses moves out of a loaded state.
 */
package unnamed;

import java.util.HashMap;

public final class TileStateMap {
    /**
     * Holds whichever table the constructor built: string keys for modes 1 and 2, a class key in
     * the default mode.
     */
    public final HashMap converters;

    /**
     * The shared factory of the default (list-row) entry: a list row's main fragment is the rows
     * fragment, as in leanback's ListRowFragmentFactory and FragmentHost.shouldScroll.
     */
    public static final androidx.leanback.app.BrowseSupportFragment.FragmentFactory<GridFragment2> Companion =
            new androidx.leanback.app.BrowseSupportFragment.FragmentFactory<GridFragment2>() {
                // Ignores the row and returns a new GridFragment2 on each call.
                @Override
                public GridFragment2 createFragment(Object row) {
                    return new GridFragment2();
                }
            };

    public TileStateMap(int i) {
        switch (i) {
            case 1:
                HashMap hashMap = new HashMap();
                this.converters = hashMap;
                HashMap hashMap2 = new HashMap();
                hashMap2.put("km", new IntBox2(0));
                hashMap2.put("mile", new IntBox2(0));
                hashMap.put("distance", hashMap2);
                HashMap hashMap3 = new HashMap();
                hashMap3.put("kpa", new IntBox2(1));
                hashMap3.put("in", new IntBox2(2));
                hashMap.put("pressure", hashMap3);
                HashMap hashMap4 = new HashMap();
                hashMap4.put("in", new IntBox2(2));
                hashMap4.put("kpa", new IntBox2(1));
                hashMap4.put("hpa", new IntBox2(1));
                hashMap4.put("mm", new IntBox2(1));
                hashMap.put("pressure_trend", hashMap4);
                HashMap hashMap5 = new HashMap();
                hashMap5.put("mm", new IntBox2(1));
                hashMap5.put("in", new IntBox2(2));
                hashMap.put("rain_rate", hashMap5);
                return;
            case 2:
                this.converters = new HashMap();
                return;
            default:
                HashMap hashMap6 = new HashMap();
                this.converters = hashMap6;
                // The default mode registers the shared rows-fragment factory under the
                // SoundContextNode class.
                hashMap6.put(SoundContextNode.class, Companion);
                return;
        }
    }

    /**
     * Joins x, y, zoom, period and layer code with ", ". For example, x 3, y 5 and zoom 10 give a
     * key starting "3, 5, 10, ". Tiles that differ in any of the five parts get separate states.
     */
    public static String describeKey(LayerDescriptor layerDescriptor) {
        ViewportPosition viewportPosition = layerDescriptor.spec;
        return viewportPosition.x + ", " + viewportPosition.y + ", " + viewportPosition.zoom + ", " + layerDescriptor.period + ", " + layerDescriptor.layer.code;
    }

    /**
     * A tile that was never set reads as DEFAULT.
     */
    public ImageLoadState getState(LayerDescriptor layerDescriptor) {
        ImageLoadState imageLoadState = (ImageLoadState) this.converters.get(describeKey(layerDescriptor));
        return imageLoadState == null ? ImageLoadState.DEFAULT : imageLoadState;
    }

    public void setState(LayerDescriptor layerDescriptor, ImageLoadState imageLoadState) {
        String key = describeKey(layerDescriptor);
        HashMap hashMap = this.converters;
        ImageLoadState imageLoadState2 = (ImageLoadState) hashMap.get(key);
        if (imageLoadState2 == null) {
            imageLoadState2 = ImageLoadState.DEFAULT;
        }
        // An unset key counts as DEFAULT, and a call that repeats the current state does nothing.
        if (imageLoadState2 == imageLoadState) {
            return;
        }
        // transitions that are rejected
        boolean z2 = (imageLoadState2 == ImageLoadState.LOADED_HIGH_RES && imageLoadState == ImageLoadState.LOADING) || (imageLoadState2 == ImageLoadState.LOADED_HIGH_RES && imageLoadState == ImageLoadState.LOADED_LOW_RES) || ((imageLoadState2 == ImageLoadState.LOADED_HIGH_RES && imageLoadState == ImageLoadState.DEFAULT) || ((imageLoadState2 == ImageLoadState.LOADED_LOW_RES && imageLoadState == ImageLoadState.DEFAULT) || ((imageLoadState2 == ImageLoadState.LOADED_LOW_RES && imageLoadState == ImageLoadState.ERROR) || (imageLoadState2 == ImageLoadState.LOADED_HIGH_RES && imageLoadState == ImageLoadState.ERROR))));
        String message = "Invalid state change " + imageLoadState2 + " -> " + imageLoadState;
        // LOADED_HIGH_RES may not move to LOADING, LOADED_LOW_RES, DEFAULT or ERROR, and
        // LOADED_LOW_RES may not move to DEFAULT or ERROR. For example, LOADED_LOW_RES to
        // LOADED_HIGH_RES is stored, but the reverse keeps the old state.
        if (!z2) {
            hashMap.put(key, imageLoadState);
            return;
        }
        // A rejected change is only reported when asserts are off, and throws an illegal-state
        // error when they are on.
        if (!AnalyticsAsserts.assertsEnabled) {
            DebugLog.report(message);
            return;
        }
        ThrowHelpers.throwIllegalStateConcat("Invalid state change ", imageLoadState2, " -> ", imageLoadState);
    }
}
