/*
 * Holds fixed settings for a tile overlay: provider, transparency, id and whether work runs on the
 * main thread, with visible always true. equals, hashCode and toString are all based on these
 * values.
 */
package unnamed;

public final class TileOverlayOptions2 {
    public final String id;
    public final TileProvider2 provider;
    public final float transparency;
    public final boolean visible = true;
    public final boolean workInMainThread;

    public TileOverlayOptions2(TileProvider2 provider, float transparency, String id, boolean workInMainThread) {
        this.provider = provider;
        this.transparency = transparency;
        this.id = id;
        this.workInMainThread = workInMainThread;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TileOverlayOptions2) {
            TileOverlayOptions2 other = (TileOverlayOptions2) obj;
            // Provider and id are compared null-safely. Transparency uses Float.compare, so NaN
            // equals NaN while 0.0 and -0.0 differ.
            if (Checks.equalsNullSafe(this.provider, other.provider) && Float.compare(this.transparency, other.transparency) == 0 && this.visible == other.visible && Checks.equalsNullSafe(this.id, other.id) && this.workInMainThread == other.workInMainThread) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.provider.hashCode();
        // The fields are folded in the order equals checks them, with multiplier 31. Booleans add
        // 1231 or 1237, as Boolean.hashCode does, so equal options hash alike.
        return DebugLog.hashString((LangUtil.hashFloat(this.transparency, hashCode * 31, 31) + (this.visible ? 1231 : 1237)) * 31, 31, this.id) + (this.workInMainThread ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        TileProvider2 provider = this.provider;
        float transparency = this.transparency;
        boolean visible = this.visible;
        String id = this.id;
        boolean workInMainThread = this.workInMainThread;
        // The label written is "YoTileOverlayOptions", not the class name, followed by each field
        // as name=value in declaration order and a closing parenthesis.
        StringBuilder sb = new StringBuilder("YoTileOverlayOptions(provider=");
        sb.append(provider);
        sb.append(", transparency=");
        sb.append(transparency);
        sb.append(", visible=");
        sb.append(visible);
        sb.append(", id=");
        sb.append(id);
        sb.append(", workInMainThread=");
        return MathUtils.appendBooleanAndString(sb, workInMainThread, ")");
    }
}
