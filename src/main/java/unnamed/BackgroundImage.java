/*
 * A display object whose four corners each carry a color slot: it starts white at unit size,
 * measures its width and height from the corner points in bounds, and writes colors into the
 * position and texture arrays in blocks of four floats per corner. updateColorTransform combines
 * the parent's composite color transform with this object's own, then copies the result into all
 * four corner slots through setIndexedAddArray. Width and height setters read the current size
 * back from bounds, so bounds must be set before they are called.
 */
package unnamed;

public class BackgroundImage extends ScalableDisplayObject {
    public BackgroundImage() {
        super(null, false);
        setColor(0xFFFFFF);
        setSize(1f, 1f);
    }

    @Override
    public final float getHeight() {
        // bounds holds four corner points as x,y pairs, so odd indices are y values; height is the
        // largest y minus the smallest, e.g. corners (0,0),(10,0),(10,5),(0,5) give 5 - 0 = 5. A
        // null bounds is reported through Preconditions2.throwIllegalState.
        float[] coords = bounds;
        if (coords != null) {
            return Math.max(Math.max(coords[1], coords[3]), Math.max(coords[5], coords[7])) - Math.min(Math.min(coords[1], coords[3]), Math.min(coords[5], coords[7]));
        } else {
            Preconditions2.throwIllegalState("Required value was null.");
            return 0f;
        }
    }

    @Override
    public final float getWidth() {
        // Same as getHeight but over the even indices, the x values; with the corners above this
        // gives 10.
        float[] coords = bounds;
        if (coords != null) {
            return Math.max(Math.max(coords[0], coords[2]), Math.max(coords[4], coords[6])) - Math.min(Math.min(coords[0], coords[2]), Math.min(coords[4], coords[6]));
        } else {
            Preconditions2.throwIllegalState("Required value was null.");
            return 0f;
        }
    }

    public final void setIndexedAddArray(int index, float[] coords) {
        // Each corner index owns four consecutive floats, so index 2 writes slots 8 to 11. Offsets
        // are zeroed and texture slots take entries 4, 5, 6 and 3 of the given array, in that
        // order.
        int base = index * 4;

        positionCoords[base + 0] = 0.0f;
        positionCoords[base + 1] = 0.0f;
        positionCoords[base + 2] = 0.0f;
        positionCoords[base + 3] = 0.0f;

        textureCoords[base + 0] = coords[4];
        textureCoords[base + 1] = coords[5];
        textureCoords[base + 2] = coords[6];
        textureCoords[base + 3] = coords[3];
    }

    public final void setIndexedAddRgba(float alpha, int index, int rgb) {
        int base = index * 4;

        positionCoords[base + 0] = 0.0f;
        positionCoords[base + 1] = 0.0f;
        positionCoords[base + 2] = 0.0f;
        positionCoords[base + 3] = 0.0f;

        // Channels are scaled to 0..1, e.g. rgb 0xFF8000 gives 1.0, about 0.502 and 0.0, with
        // alpha passed through as given.
        textureCoords[base + 0] = ((rgb >>> 16) & 0xFF) / 255f;
        textureCoords[base + 1] = ((rgb >> 8) & 0xFF) / 255f;
        textureCoords[base + 2] = (rgb & 0xFF) / 255f;
        textureCoords[base + 3] = alpha;
    }

    public final void setIndexedRgb(int index, int rgb) {
        setIndexedAddRgba(1.0f, index, rgb);
    }

    public final void setIndexedArgb(int index, int argb) {
        // Drops any color transform first, so the color written here is not later replaced by a
        // transform.
        setColorTransform(null);

        int base = index * 4;

        positionCoords[base + 0] = 0.0f;
        positionCoords[base + 1] = 0.0f;
        positionCoords[base + 2] = 0.0f;
        positionCoords[base + 3] = 0.0f;

        textureCoords[base + 0] = ((argb >>> 16) & 0xFF) / 255f;
        textureCoords[base + 1] = ((argb >> 8) & 0xFF) / 255f;
        textureCoords[base + 2] = (argb & 0xFF) / 255f;
        // Alpha comes from the top byte, e.g. 0x80FFFFFF gives 128/255, about 0.502.
        textureCoords[base + 3] = ((argb >>> 24) & 0xFF) / 255f;
    }

    @Override
    public final void setHeight(float value) {
        // Keeps the other dimension by reading it back from bounds, so this fails the same way
        // getWidth does when bounds is null.
        setSize(getWidth(), value);
    }

    @Override
    public final void setWidth(float value) {
        setSize(value, getHeight());
    }

    @Override
    public final void updateColorTransform() {
        float[] parentColorTransform = null;

        // Get parent color transform if available
        if (parent != null) {
            parentColorTransform = parent.getCompositeColorTransform();
        }

        float[] result;
        // With no parent transform the own transform is used as is (it may be null) and the
        // composite is cleared; with a parent but no own transform the parent's array is used
        // directly; only when both exist are they concatenated into a composite array that is
        // allocated once and reused on later updates.
        if (parentColorTransform == null) {
            result = getColorTransform();
            setCompositeColorTransform(null);
        } else {
            float[] colorTransform = getColorTransform();
            if (colorTransform == null) {
                setCompositeColorTransform(null);
                result = parentColorTransform;
            } else {
                if (getCompositeColorTransform() == null) {
                    setCompositeColorTransform(Constants2.newColorTransform(0.0f, 3));
                }
                result = Constants2.concatColorTransform(colorTransform, parentColorTransform, getCompositeColorTransform());
            }
        }

        // Cleared before the null check so that a missing transform still counts as updated.
        isColorTransformInvalid = false;

        if (result == null) {
            return;
        }

        // The same transform goes to all four corners, indices 0 to 3.
        setIndexedAddArray(0, result);
        setIndexedAddArray(1, result);
        setIndexedAddArray(2, result);
        setIndexedAddArray(3, result);
    }
}
