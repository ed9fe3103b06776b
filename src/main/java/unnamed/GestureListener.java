package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener of the sky eraser's preview (EditorPreviewFragment, kind 0): a horizontal
 * swipe moves the preview's time of day ("Swipe the screen to see weather changes over time"), a
 * full width of the view being a whole day; the GL thread then applies the time to the landscape
 * (PreviewFragmentLambda's default kind).
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final EditorPreviewFragment owner;
    public final int kind;

    public GestureListener(EditorPreviewFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        EditorPreviewFragment fragment = this.owner;
        SkyEraserView glView = fragment.glView;
        // Before the landscape is on the stage there is no time to move.
        if (!fragment.stageLoaded || glView == null || glView.getWidth() == 0) {
            return false;
        }
        float hours = (fragment.timeOfDay - distanceX / glView.getWidth() * 24.0f) % 24.0f;
        fragment.timeOfDay = hours < 0.0f ? hours + 24.0f : hours;
        glView.getRenderer().getThreadController().post(new PreviewFragmentLambda(10, fragment));
        return true;
    }
}
