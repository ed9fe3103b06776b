/*
 * Draws a sub-texture whose size comes either from the texture's bounds or from an explicit quad
 * of four corners. bounds stays null until a size setter or setCorner runs; until then, width and
 * height come from the sub-texture rectangle divided by the texture's pixelRatio and scaled. The
 * sub-texture lives in a LazyImpl delegate described by PROPERTIES[0]. setScale folds in the
 * texture's own scale, unless ignoreTextureScale is set, and the flip sign. updateColorTransform
 * writes the composed color transform into each corner of positionCoords and textureCoords.
 */
package unnamed;

import rs.core.MpLoggerKt;

import java.util.ArrayList;

import rs.lib.mp.pixi.MpTextureManager;

public class ScalableDisplayObject extends GroupActor implements Sizable {
    public static final DelegateProperty[] PROPERTIES;
    // The companion that the sprite's Kotlin callers read before making one.
    public static final Object Companion = new Object();
    public boolean flipped;
    /**
     * Eight floats holding corners 0 to 3 as (x, y) pairs; setSize writes them as (0,0), (w,0),
     * (w,h), (0,h).
     */
    public float[] bounds;
    public final boolean ignoreTextureScale;
    public final LazyImpl subTextureProperty;
    /**
     * -1 when flipped, otherwise 1; it is multiplied into scaleX by setScale and the constructor.
     */
    public float flipScale;
    /**
     * Four groups of four floats, one group per quad corner, filled by setQuadCoords.
     */
    public final float[] positionCoords;
    public final float[] textureCoords;
    public int pivotMode;
    public int geometryMode;

    @Override
    public float getHeight() {
        float[] corners = this.bounds;
        if (corners != null) {
            float scale = super.getScale();
            // The y of corner 2 minus the y of corner 1, clamped at 0 and scaled; for example,
            // corners from setSize(40, 20) at scale 2 give 40.
            return Math.max(0.0f, corners[5] - corners[3]) * scale;
        }
        SubTexture subTexture = getSubTextureOrNull();
        if (subTexture != null) {
            FloatRect floatRect = subTexture.bounds;
            if (floatRect != null) {
                float scaleY = getScaleY();
                // Without corners, height is the texture rectangle's height times scaleY over
                // pixelRatio, taken as an absolute value; for example, 64 px at ratio 2 and scaleY
                // 1 gives 32.
                return Math.abs(floatRect.getHeight() * scaleY / requireSubTexture().texture.pixelRatio);
            }
        }
        return 0.0f;
    }

    @Override
    public float getWidth() {
        float[] corners = this.bounds;
        if (corners != null) {
            float scale = super.getScale();
            // The x of corner 1 minus the x of corner 0, clamped at 0 and scaled.
            return Math.max(0.0f, corners[2] - corners[0]) * scale;
        }
        SubTexture subTexture = getSubTextureOrNull();
        if (subTexture != null) {
            FloatRect floatRect = subTexture.bounds;
            if (floatRect != null) {
                float scale = super.getScale();
                return Math.abs(floatRect.getWidth() * scale / requireSubTexture().texture.pixelRatio);
            }
        }
        return 0.0f;
    }

    public final void setSubTextureOrNull(SubTexture subTexture) {
        DelegateProperty property = PROPERTIES[0];
        this.subTextureProperty.setValue(property, subTexture);
    }

    @Override
    public final boolean hitTest(float f, float f2) {
        // A hit rect set on the actor takes precedence. Otherwise the point must lie strictly
        // inside the unscaled size, so for a 40×20 box (1, 1) hits and (0, 5) misses.
        if (getHitRect() != null) {
            return super.hitTest(f, f2);
        }
        float width = getWidth() / getScaleX();
        float height = getHeight() / getScaleY();
        return f > 0.0f && f < width + 0.0f && f2 > 0.0f && f2 < height + 0.0f;
    }

    @Override
    public final void setSize(float f, float f2) {
        // Calls the base setScale, so neither the texture scale nor the flip sign applies, and the
        // drawn size equals the size given.
        setCorner(0.0f, 0.0f, 0);
        setCorner(f, 0.0f, 1);
        setCorner(f, f2, 2);
        setCorner(0.0f, f2, 3);
        super.setScale(1.0f);
    }

    @Override
    public void updateColorTransform() {
        float[] fArr;
        GroupActor group = this.parent;
        if (group != null) {
            fArr = group.getCompositeColorTransform();
        } else {
            fArr = null;
        }
        // With no parent transform, the actor's own transform is used. With only the parent's, the
        // parent's transform is applied and the composite is cleared. With both, they are
        // concatenated into a composite array, which is created on first need.
        if (fArr == null) {
            fArr = getColorTransform();
            setCompositeColorTransform(null);
        } else if (getColorTransform() == null) {
            setCompositeColorTransform(null);
        } else {
            if (getCompositeColorTransform() == null) {
                setCompositeColorTransform(ColorTransforms.create(0.0f, 3));
            }
            fArr = ColorTransforms.concat(getColorTransform(), fArr, getCompositeColorTransform());
        }
        this.isColorTransformInvalid = false;
        // When neither transform exists, nothing is written and the coordinates keep their
        // previous values.
        if (fArr != null) {
            setQuadCoords(0, fArr);
            setQuadCoords(1, fArr);
            setQuadCoords(2, fArr);
            setQuadCoords(3, fArr);
        }
    }

    @Override
    public final boolean wantHitTest() {
        return true;
    }

    @Override
    public final void doAdded() {
        SubTexture subTexture = getSubTextureOrNull();
        if (subTexture != null) {
            Metrics texture = subTexture.texture;
            MpTextureManager manager = texture.manager;
            // If the texture is not registered with its manager, each registered texture is logged
            // with its name and hash, and super.doAdded is skipped.
            if (!manager.textures.contains(texture)) {
                ArrayList textures = texture.manager.textures;
                int size = textures.size();
                String str = "";
                for (int i = 0; i < size; i++) {
                    Metrics metrics = (Metrics) textures.get(i);
                    str = new StringBuilder(str).append("texture, name=").append(metrics.name).append(", hash=").append(metrics.hashCode()).append("\n").toString();
                }
                rs.core.MpLoggerKt.severe(StringConcat.concat("texture is not registered, texture.name=" + texture.name + ", disposed=" + texture.isDisposed + ", baseTexture=" + texture.hashCode(), "\ntextures...\n", str));
                return;
            }
        }
        super.doAdded();
    }

    /**
     * Returns the sub-texture or fails through throwIllegalState.
     */
    public final SubTexture requireSubTexture() {
        SubTexture subTexture = getSubTextureOrNull();
        if (subTexture != null) {
            return subTexture;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    /** The sub-texture of a sprite made from an atlas cell (a glyph's), under the text field's names. */
    public final Cell getCell() {
        return (Cell) getSubTextureOrNull();
    }

    public final void setCell(Cell cell) {
        setSubTextureOrNull(cell);
    }

    public final SubTexture getSubTextureOrNull() {
        DelegateProperty property = PROPERTIES[0];
        return (SubTexture) subTextureProperty.value;
    }

    /**
     * The first call creates the eight-float array, which switches getWidth and getHeight from
     * texture bounds to corners; corners not yet written stay at 0.
     */
    public final void setCorner(float f, float f2, int i) {
        float[] fArr = this.bounds;
        if (fArr == null) {
            fArr = new float[8];
            this.bounds = fArr;
        }
        int i2 = i * 2;
        fArr[i2] = f;
        fArr[i2 + 1] = f2;
    }

    /**
     * The first four transform values go into the corner's positionCoords slot and the last four
     * into its textureCoords slot.
     */
    public final void setQuadCoords(int i, float[] fArr) {
        int i2 = i * 4;
        float[] fArr2 = this.positionCoords;
        fArr2[i2] = fArr[0];
        fArr2[i2 + 1] = fArr[1];
        fArr2[i2 + 2] = fArr[2];
        fArr2[i2 + 3] = fArr[3];
        float[] fArr3 = this.textureCoords;
        fArr3[i2] = fArr[4];
        fArr3[i2 + 1] = fArr[5];
        fArr3[i2 + 2] = fArr[6];
        fArr3[i2 + 3] = fArr[7];
    }

    @Override
    public void setHeight(float f) {
        float height = f;
        // Keeps the current unscaled width, rewrites all four corners with the new height, then
        // resets scaleY to 1.
        float scaleProportional = getWidth() / super.getScale();
        setCorner(0.0f, 0.0f, 0);
        setCorner(scaleProportional, 0.0f, 1);
        setCorner(scaleProportional, height, 2);
        setCorner(0.0f, height, 3);
        setScaleY(1.0f);
    }

    @Override
    public void setWidth(float f) {
        float b = f;
        // Keeps the current unscaled height; corner 0 is not rewritten, so the new width runs from
        // its x.
        float height = (getHeight() / getScaleY()) * 1.0f;
        setCorner(b, 0.0f, 1);
        setCorner(b, height, 2);
        setCorner(0.0f, height, 3);
        setScaleX(1.0f);
    }

    public final void setFlipped(boolean flip) {
        if (flipped == flip) {
            return;
        }
        // Negates scaleX and moves the pivot to the texture's right edge in points; for example, a
        // 64 px wide rect at ratio 2 gets pivot x 32. This requires a sub-texture.
        FloatRect bounds = requireSubTexture().bounds;
        flipScale = flip ? -1.0f : 1.0f;
        setScaleX(Math.abs(getScaleX()) * flipScale);
        setPivotX(flip ? (bounds.getWidth() / requireSubTexture().texture.pixelRatio) : 0.0f);
        this.flipped = flip;
    }

    @Override
    public final void setScale(float f) {
        // The requested scale is multiplied by the texture's scale, so setScale(2) on a texture of
        // scale 0.5 gives 1; the flip sign is then reapplied to scaleX.
        if (ignoreTextureScale) {
            super.setScale(f);
        } else {
            if (getSubTextureOrNull() != null) {
                super.setScale((requireSubTexture().texture.scale) * f);
            } else {
                super.setScale(f);
            }
        }
        setScaleX(getScaleX() * flipScale);
    }

    public ScalableDisplayObject(SubTexture subTexture, boolean ignoreTextureScale) {
        this.ignoreTextureScale = ignoreTextureScale;

        ComposeValueConverter valueMapper = new ComposeValueConverter(9);
        this.subTextureProperty = new LazyImpl(12, subTexture, new UnitCallbackAdapter(0, valueMapper));

        this.flipScale = 1.0f;
        // positionCoords start at 1 and textureCoords at 0 for each corner until a color transform
        // is written.
        this.positionCoords = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
        this.textureCoords = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        this.pivotMode = 1;
        this.geometryMode = 0;
        this.isRenderable = true;
        // Applies the same texture scale and flip sign that setScale(1) would.
        if (subTexture != null && !ignoreTextureScale) {
            super.setScale(subTexture.texture.scale);
            setScaleX(getScaleX() * flipScale);
        }
    }

    static {
        PROPERTIES = new DelegateProperty[]{new ReflectedProperty(ScalableDisplayObject.class, "subTextureOrNull", "getSubTextureOrNull()Lrs/lib/mp/pixi/SubTexture;", 0)};
    }
}
