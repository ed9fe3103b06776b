package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * The properties a graphics-layer block sets on a layer (Compose's ReusableGraphicsLayerScope): one
 * instance is reset and handed to each block, each setter records its field in changedFlags only
 * when the value really changes, and the layer then reads the fields and the outline of its shape.
 */
public final class LayerScope {
    /** Compose's DefaultShadowColor (black), as a packed color. */
    public static final long DEFAULT_SHADOW_COLOR = 0xFF00000000000000L;
    /** The center transform origin, two packed floats 0.5. */
    public static final long CENTER_ORIGIN = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);
    /** An unspecified size, two packed NaNs. */
    public static final long UNSPECIFIED_SIZE = 0x7FC000007FC00000L;
    /** The rectangle shape (TabOutlineFactory's plain rectangle type). */
    public static final EventSource RECTANGLE = new TabOutlineFactory(2);

    public int changedFlags;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float translationX;
    public float translationY;
    public float shadowElevation;
    public long ambientShadowColor = DEFAULT_SHADOW_COLOR;
    public long spotShadowColor = DEFAULT_SHADOW_COLOR;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance = 8f;
    public long transformOrigin = CENTER_ORIGIN;
    public EventSource shape = RECTANGLE;
    public boolean clip;
    public int strategy;
    public long size = UNSPECIFIED_SIZE;
    public UnitConverter density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public DebugFlags3 outline;

    public final void setScaleX(float value) {
        if (this.scaleX != value) {
            this.changedFlags |= 0x1;
            this.scaleX = value;
        }
    }

    public final void setScaleY(float value) {
        if (this.scaleY != value) {
            this.changedFlags |= 0x2;
            this.scaleY = value;
        }
    }

    public final void setAlpha(float value) {
        if (this.alpha != value) {
            this.changedFlags |= 0x4;
            this.alpha = value;
        }
    }

    public final void setTranslationX(float value) {
        if (this.translationX != value) {
            this.changedFlags |= 0x8;
            this.translationX = value;
        }
    }

    public final void setTranslationY(float value) {
        if (this.translationY != value) {
            this.changedFlags |= 0x10;
            this.translationY = value;
        }
    }

    public final void setShadowElevation(float value) {
        if (this.shadowElevation != value) {
            this.changedFlags |= 0x20;
            this.shadowElevation = value;
        }
    }

    public final void setAmbientShadowColor(long value) {
        if (this.ambientShadowColor != value) {
            this.changedFlags |= 0x40;
            this.ambientShadowColor = value;
        }
    }

    public final void setSpotShadowColor(long value) {
        if (this.spotShadowColor != value) {
            this.changedFlags |= 0x80;
            this.spotShadowColor = value;
        }
    }

    /** The rotation about the z axis (Compose's rotationZ). */
    public final void setRotation(float value) {
        if (this.rotationZ != value) {
            this.changedFlags |= 0x400;
            this.rotationZ = value;
        }
    }

    public final void setTransformOrigin(long value) {
        if (this.transformOrigin != value) {
            this.changedFlags |= 0x1000;
            this.transformOrigin = value;
        }
    }

    public final void setShape(EventSource value) {
        if (!java.util.Objects.equals(this.shape, value)) {
            this.changedFlags |= 0x2000;
            this.shape = value;
        }
    }

    public final void setClip(boolean value) {
        if (this.clip != value) {
            this.changedFlags |= 0x4000;
            this.clip = value;
        }
    }

    /**
     * Back to the defaults before the next block; the size, density and layout direction are set
     * by the layer each time and stay.
     */
    public final void reset() {
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        setTranslationX(0f);
        setTranslationY(0f);
        setShadowElevation(0f);
        setAmbientShadowColor(DEFAULT_SHADOW_COLOR);
        setSpotShadowColor(DEFAULT_SHADOW_COLOR);
        if (this.rotationX != 0f) {
            this.changedFlags |= 0x100;
            this.rotationX = 0f;
        }
        if (this.rotationY != 0f) {
            this.changedFlags |= 0x200;
            this.rotationY = 0f;
        }
        setRotation(0f);
        if (this.cameraDistance != 8f) {
            this.changedFlags |= 0x800;
            this.cameraDistance = 8f;
        }
        setTransformOrigin(CENTER_ORIGIN);
        setShape(RECTANGLE);
        setClip(false);
        if (this.strategy != 0) {
            this.changedFlags |= 0x80000;
            this.strategy = 0;
        }
        this.size = UNSPECIFIED_SIZE;
        this.outline = null;
        this.changedFlags = 0;
    }
}
