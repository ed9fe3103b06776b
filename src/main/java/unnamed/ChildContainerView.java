package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame a TV grid card sits in (ContentViewFactory builds it): it holds one content view,
 * draws a colour overlay over it (dimming unfocused cards), and raises its shadow as it gets
 * focus. decoration is a ContainerOutline (type 3: elevation) or a ViewPair (type 2: a normal
 * and a focused shadow view).
 */
public final class ChildContainerView extends FrameLayout {
    public static final Object SHARED_STATE = new Object();
    public boolean initialized;
    public View contentView;
    public boolean roundedCorners;
    public int viewType;
    public Object decoration;
    public int backgroundColor;
    public Paint backgroundPaint;

    public ChildContainerView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = this.backgroundPaint;
        View content = this.contentView;
        if (paint != null && this.backgroundColor != 0 && content != null) {
            canvas.drawRect(content.getLeft(), content.getTop(), content.getRight(), content.getBottom(), paint);
        }
    }

    public final void setOverlayColor(int color) {
        Paint paint = this.backgroundPaint;
        if (paint != null && color != this.backgroundColor) {
            this.backgroundColor = color;
            paint.setColor(color);
            invalidate();
        }
    }

    /**
     * level goes from 0 (resting) to 1 (focused).
     */
    public final void setShadowFocusLevel(float level) {
        Object decoration = this.decoration;
        if (decoration instanceof ContainerOutline) {
            ContainerOutline outline = (ContainerOutline) decoration;
            outline.view.setZ(outline.elevation + level * (outline.translationZ - outline.elevation));
        } else if (decoration instanceof ViewPair) {
            ViewPair shadows = (ViewPair) decoration;
            if (shadows.primaryView != null) {
                shadows.primaryView.setAlpha(1.0f - level);
            }
            if (shadows.secondaryView != null) {
                shadows.secondaryView.setAlpha(level);
            }
        }
    }
}
