/*
 * Gives the off-screen position for a slide: a nonzero direction adds the view's height to its
 * translationY, and zero subtracts it.
 */
package unnamed;

import android.view.View;

public final class SlideOffset extends Platform {
    public final int direction;

    public SlideOffset(int direction) {
        super(0);
        this.direction = direction;
    }

    public final float computeOffset(View view) {
        if (this.direction != 0) {
            return view.getTranslationY() + view.getHeight();
        }
        return view.getTranslationY() - view.getHeight();
    }
}
