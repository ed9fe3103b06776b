/*
 * Describes a drawing layer: its transform (scale, translation, rotation, pivot, camera distance),
 * alpha, blend and compositing settings, clip and outline, shadow colours and elevation. Content
 * is recorded with record, which takes a unit converter, a layout direction, the layer state and a
 * drawing callback. It is then drawn onto a RenderCanvas with draw, and invalidate, markDirty,
 * discardContent and release manage it afterwards. NONE names a shared default.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;
import androidx.compose.ui.unit.LayoutDirection;

public interface RenderTarget {
    float getAlpha();

    float getScaleX();

    void discardContent();

    void setClip(boolean z);

    float getScaleY();

    void record(UnitConverter unitConverter, LayoutDirection layoutDirection, LayerState layer, TaskLambda taskLambda);

    void setBlendMode(int i);

    void setAmbientShadowColor(long j);

    Matrix calculateMatrix();

    void setAlpha(float f);

    float getTranslationX();

    float getTranslationY();

    int getCompositingStrategy();

    float getRotationX();

    float getRotationY();

    void setScaleX(float f);

    void setScaleY(float f);

    void setOutline(Outline outline, long j);

    void setCompositingStrategy(int i);

    void invalidate();

    void draw(RenderCanvas canvas);

    int getBlendMode();

    ColorFilterHolder getColorFilter();

    void setTranslationX(float f);

    void setPosition(int i, int i2, long j);

    float getRotationZ();

    boolean isClipped();

    float getCameraDistance();

    void setCameraDistance(float f);

    void setSpotShadowColor(long j);

    long getAmbientShadowColor();

    void release();

    void setTranslationY(float f);

    float getShadowElevation();

    void markDirty();

    void resetTransform();

    long getSpotShadowColor();

    void setPivotOffset(long j);

    void flush();

    void setShadowElevation(float f);

    /*
     * The members below are the ones ViewLayer marks @Override without the interface declaring
     * them: visibility, rotation about z, clearing the colour filter, and putting translation and
     * rotation about x and y back to zero.
     */
    boolean isVisible();

    void setRotation(float f);

    void clearColorFilter();

    void resetTranslationX();

    void resetTranslationY();

    void resetRotationX();

    void resetRotationY();

    /**
     * Being an interface field, this is implicitly public static final; it is the default backend
     * shared through Constants2.
     */
    Constants2 NONE = Constants2.defaultBackend;
}
