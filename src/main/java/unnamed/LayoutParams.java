/*
 * Immutable width, height, visibility and tag values for a layout entry.
 */
package unnamed;

public final class LayoutParams {
    public final float width;
    public final float height;
    public final boolean visible;
    public final String tag;

    /**
     * Visible unless bit 8 of the flags is set. The tag is null, and the first string is not
     * stored by either constructor.
     */
    public LayoutParams(String str, float f2, float f3, int i) {
        this(str, f2, f3, (i & 8) == 0, null);
    }

    public LayoutParams(String str, float f2, float f3, boolean z, String str2) {
        this.width = f2;
        this.height = f3;
        this.visible = z;
        this.tag = str2;
    }
}
