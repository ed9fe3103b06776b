/*
 * Immutable holder of a Drawable with its request, a Coil DataSource, a padding key, a label and
 * two flags; equality compares all seven fields and hashCode mixes the same fields.
 */
package unnamed;

import coil.decode.DataSource;

import android.graphics.drawable.Drawable;

public final class DrawableItem extends DescriptorSource {
    public final Drawable drawable;
    public final ImageRequest dataSource;
    public final DataSource style;
    public final ExtrasKey padding;
    public final String label;
    public final boolean enabled;
    public final boolean clipped;

    public DrawableItem(Drawable drawable, ImageRequest dataSource, DataSource style, ExtrasKey padding, String label, boolean enabled, boolean clipped) {
        this.drawable = drawable;
        this.dataSource = dataSource;
        this.style = style;
        this.padding = padding;
        this.label = label;
        this.enabled = enabled;
        this.clipped = clipped;
    }

    @Override
    public final ImageRequest getDataSource() {
        return dataSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawableItem)) return false;
        DrawableItem that = (DrawableItem) other;
        // Object fields are compared through equalsNullSafe, so two null values count as equal.
        if (!AppUtilsKt.equalsNullSafe(drawable, that.drawable)) return false;
        if (!AppUtilsKt.equalsNullSafe(dataSource, that.dataSource)) return false;
        // DataSource is an enum, so comparing by identity is enough.
        if (style != that.style) return false;
        if (!AppUtilsKt.equalsNullSafe(padding, that.padding)) return false;
        if (!AppUtilsKt.equalsNullSafe(label, that.label)) return false;
        if (enabled != that.enabled) return false;
        return clipped == that.clipped;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the usual multiplier of 31.
        int h = drawable.hashCode();
        h = h * 31 + dataSource.hashCode();
        h = h * 31 + style.hashCode();
        h = h * 31 + (padding != null ? padding.hashCode() : 0);
        h = h * 31 + (label != null ? label.hashCode() : 0);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h = h * 31 + (enabled ? 1231 : 1237);
        h = h * 31 + (clipped ? 1231 : 1237);
        return h;
    }
}
