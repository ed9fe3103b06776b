/*
 * Rebuilds map tiles from parent tiles at a lower zoom. toParentTile finds the coarser tile that
 * covers a given tile. cropAndScaleTile decodes that parent's bytes, crops the square covering the
 * target, scales it to 256 by 256, and converts it back to bytes. The instance methods create
 * ResourceIds for a renderer and test whether text is a SpannableText.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class TileProcessor implements ContextKey, ObjectFactory {
    public static TileProcessor instance;
    public final int type;

    public TileProcessor(int i) {
        this.type = i;
    }

    public static ParamCache cropAndScaleTile(LayerDescriptor layerDescriptor, ParamCache parentTile) {
        int sourceZoom = parentTile.param.spec.zoom;
        ViewportPosition spec = layerDescriptor.spec;
        int targetZoom = spec.zoom;
        // Example: source zoom 10, target zoom 12 gives diff 2, scale 4 and a 64-pixel sub-tile.
        // Target x 4099 gives parentX 1024 and subX 3, so the crop starts at x 192.
        if (targetZoom >= sourceZoom && targetZoom >= 1) {
            int diff = targetZoom - sourceZoom;
            int scale = 1 << diff;
            int subTileSize = 256 / scale;
            int targetX = spec.x;
            int targetY = spec.y;
            int parentX = targetX / scale;
            int parentY = targetY / scale;
            // position of the target tile inside the parent tile, in sub-tile units
            int subX = targetX - (parentX * scale);
            int subY = targetY - (parentY * scale);
            // When diff exceeds 8, 256 / scale truncates to 0 (diff 9: 256 / 512). The context is
            // recorded and 1 is used, so createBitmap gets a positive size.
            if (subTileSize == 0) {
                CrashlyticsReporter.setCustomKeyString("context",
                        StringUtil.builderOf("subTitleScale=", scale, ", diff=", diff, ", targetZoom=").append(targetZoom).append(", sourceZoom=")
                        .append(sourceZoom).toString());
                DebugLog.logError("subTitleSize is 0");
                subTileSize = 1;
            }
            TileCache tileCache = TileCache.INSTANCE;
            byte[] data = parentTile.data;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, null);
            if (bitmap != null) {
                int cropX = subX * subTileSize;
                int cropY = subY * subTileSize;
                // A crop origin that would run past the decoded bitmap's edge is moved back so the
                // square fits. The mismatch is logged instead of thrown.
                if (cropX + subTileSize > bitmap.getWidth()) {
                    CrashlyticsReporter.setCustomKey("x", cropX);
                    cropX = bitmap.getWidth() - subTileSize;
                    CrashlyticsReporter.setCustomKey("bitmap.width", bitmap.getWidth());
                    CrashlyticsReporter.logException(new IllegalStateException("x + width must be <= bitmap.width()"));
                }
                if (cropY + subTileSize > bitmap.getHeight()) {
                    CrashlyticsReporter.setCustomKey("y", cropY);
                    cropY = bitmap.getHeight() - subTileSize;
                    CrashlyticsReporter.setCustomKey("bitmap.height", bitmap.getHeight());
                    CrashlyticsReporter.logException(new IllegalStateException("y + height must be <= bitmap.height()"));
                }
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, subTileSize, subTileSize);
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, 256, 256, true);
                // Android's createBitmap and createScaledBitmap may return their input, so the
                // intermediate bitmap is recycled only when it is neither the scaled result nor
                // the decoded source.
                if (createBitmap != createScaledBitmap && createBitmap != bitmap) {
                    createBitmap.recycle();
                }
                byte[] bytes = CollectionUtils2.toBytes(createScaledBitmap);
                if (createScaledBitmap != bitmap) {
                    createScaledBitmap.recycle();
                }
                bitmap.recycle();
                return new ParamCache(layerDescriptor, bytes);
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
        }
        ThrowHelpers.throwIllegalState("Invalid target zoom level");
        return null;
    }

    public static LayerDescriptor toParentTile(LayerDescriptor layerDescriptor, int parentZoom) {
        ViewportPosition viewportPosition = layerDescriptor.spec;
        // Example: x 4099 at zoom 12 with parentZoom 10 gives scale 4 and parent x 1024.
        int scale = 1 << (viewportPosition.zoom - parentZoom);
        int parentX = viewportPosition.x / scale;
        int parentY = viewportPosition.y / scale;
        return new LayerDescriptor(parentX, parentY, parentZoom, layerDescriptor.period, layerDescriptor.layer);
    }

    @Override
    public ResourceIds create(AndroidPixiRenderer androidPixiRenderer) {
        switch (this.type) {
            case 7:
                return new ResourceIds(androidPixiRenderer);
            default:
                return new ResourceIds(androidPixiRenderer);
        }
    }

    public boolean isTextMarkup(CharSequence charSequence) {
        return charSequence instanceof SpannableText;
    }
}
