package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.core.widget.EdgeEffectCompat;

/**
 * The scrollable's overscroll effect on Android (Compose's edge effect overscroll): it pulls the
 * four edge effects of its EdgeEffects by the scroll that the content could not take, and asks for
 * a redraw when an edge changed. EdgeStretchHandler drives it during a scroll.
 *
 * Offsets and sizes are packed longs: x (width) float bits high, y (height) float bits low.
 */
public final class EdgeStretch {
    /** Packed bits of an unspecified offset (both halves NaN). */
    private static final long UNSPECIFIED = 0x7FC000007FC00000L;

    /** The edge effects; in EdgeEffects, startEdge and endEdge are the top and bottom edges and
     * topEdge and bottomEdge the left and right ones (their orientations). */
    public final EdgeEffects effects;
    /** The container size; an empty or unspecified size leaves no edge to stretch. */
    public long size;
    /** Where the pointer is (packed offset), or unspecified: pulls bend the edge at that point. */
    public long pointerPosition = UNSPECIFIED;
    /** Whether the current scroll cycle began: the first scroll of a cycle resets running edges. */
    public boolean started;
    /** Whether release may ask for a redraw. */
    public boolean invalidationEnabled = true;
    /** Counts the redraw requests; the drawing reads it to know that the edges changed. */
    public int redrawSignal;
    /** Told on each redraw request, or null. */
    public Runnable redrawListener;

    public EdgeStretch(Context context, int color) {
        this.effects = new EdgeEffects(context, color);
    }

    /** The pointer position, or the container's centre when no pointer is known. */
    public final long displacement() {
        if ((this.pointerPosition & 0x7FFFFFFF7FFFFFFFL) != UNSPECIFIED) {
            return this.pointerPosition;
        }
        float x = PackedSize.getWidth(this.size) / 2.0f;
        float y = PackedSize.getHeight(this.size) / 2.0f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /** Pulls the top edge by scroll's y; returns the y taken (all of it while the edge shows). */
    public final float pullTop(long scroll) {
        float width = PackedSize.getWidth(this.size);
        float height = PackedSize.getHeight(this.size);
        float displacementX = x(displacement()) / width;
        float pullY = y(scroll) / height;
        EdgeEffect top = effects.getStartEdge();
        float consumed = EdgeEffectCompat.onPullDistance(top, pullY, displacementX) * height;
        return EdgeEffectCompat.getDistance(top) != 0.0f ? y(scroll) : consumed;
    }

    /** Pulls the bottom edge by scroll's y; returns the y taken. */
    public final float pullBottom(long scroll) {
        float width = PackedSize.getWidth(this.size);
        float height = PackedSize.getHeight(this.size);
        float displacementX = x(displacement()) / width;
        float pullY = y(scroll) / height;
        EdgeEffect bottom = effects.getEndEdge();
        float consumed = -EdgeEffectCompat.onPullDistance(bottom, -pullY, 1.0f - displacementX) * height;
        return EdgeEffectCompat.getDistance(bottom) != 0.0f ? y(scroll) : consumed;
    }

    /** Pulls the left edge by scroll's x; returns the x taken. */
    public final float pullLeft(long scroll) {
        float width = PackedSize.getWidth(this.size);
        float height = PackedSize.getHeight(this.size);
        float displacementY = y(displacement()) / height;
        float pullX = x(scroll) / width;
        EdgeEffect left = effects.getTopEdge();
        float consumed = EdgeEffectCompat.onPullDistance(left, pullX, 1.0f - displacementY) * width;
        return EdgeEffectCompat.getDistance(left) != 0.0f ? x(scroll) : consumed;
    }

    /** Pulls the right edge by scroll's x; returns the x taken. */
    public final float pullRight(long scroll) {
        float width = PackedSize.getWidth(this.size);
        float height = PackedSize.getHeight(this.size);
        float displacementY = y(displacement()) / height;
        float pullX = x(scroll) / width;
        EdgeEffect right = effects.getBottomEdge();
        float consumed = -EdgeEffectCompat.onPullDistance(right, -pullX, displacementY) * width;
        return EdgeEffectCompat.getDistance(right) != 0.0f ? x(scroll) : consumed;
    }

    /** Asks for a redraw of the edges (when invalidation is enabled). */
    public final void release() {
        if (this.invalidationEnabled) {
            this.redrawSignal++;
            Runnable listener = this.redrawListener;
            if (listener != null) {
                listener.run();
            }
        }
    }

    /**
     * The content scrolled while edges were pulled: lets every pulled edge go back, and asks for a
     * redraw if one is still animating.
     */
    public final void absorb() {
        boolean animating = false;
        EdgeEffect[] all = { effects.startEdge, effects.endEdge, effects.topEdge, effects.bottomEdge };
        for (EdgeEffect effect : all) {
            if (effect != null) {
                effect.onRelease();
                animating = !effect.isFinished() || animating;
            }
        }
        if (animating) {
            release();
        }
    }
}
