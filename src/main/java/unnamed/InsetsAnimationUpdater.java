/*
 * Per-frame listener that drives an insets animation. Each ValueAnimator tick sets the animation
 * state's fraction, reads back the interpolated fraction and builds a new WindowInsetsCompat from
 * startInsets. Inset types are walked one bit at a time: types outside the types mask keep their
 * start values, while masked types move from start toward end. The result goes to
 * InsetsAnimationHelper.applyInsets for the view, with this animation as the only entry in the
 * list.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final InsetsAnimationState controller;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    public final int types;
    public final View view;

    public InsetsAnimationUpdater(InsetsAnimationState controller, WindowInsetsCompat amount, WindowInsetsCompat amountEnd, int types, View view) {
        this.controller = controller;
        this.startInsets = amount;
        this.endInsets = amountEnd;
        this.types = types;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float animatedFraction = animation.getAnimatedFraction();
        InsetsAnimationState ctrl = this.controller;
        InsetsAnimationState.Impl state = ctrl.impl;
        state.setFraction(animatedFraction);
        float value = state.getInterpolatedFraction();
        final PathInterpolator interpolator = InsetsAnimationHelper.interpolator;
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsCompat startInsets = this.startInsets;
        ChordTable builder;
        // Picks the insets builder class by SDK level: 34 and up, 30 to 33, 29, and anything
        // older.
        if (sdk >= 34) {
            builder = new ForwardingDispatcher(startInsets);
        } else if (sdk >= 30) {
            builder = new InsetsBuilder30(startInsets);
        } else if (sdk >= 29) {
            builder = new InsetsBuilderBase(startInsets);
        } else {
            builder = new DispatcherBase(startInsets);
        }
        // Visits the single-bit type values 1, 2, 4 up to 512, ten in all, so only those ten bits
        // are copied into the builder.
        int type = 1;
        int masked;
        while (type <= 512) {
            masked = this.types & type;
            InsetsImpl sourceImpl = startInsets.impl;
            if (masked == 0) {
                EdgeInsets insets = sourceImpl.getInsets(type);
                builder.bind(type, insets);
            } else {
                EdgeInsets start = sourceImpl.getInsets(type);
                EdgeInsets end = this.endInsets.impl.getInsets(type);
                float leftDiff = (float) (start.left - end.left);
                // Passes to subtractInsets the share of the start-to-end difference still
                // remaining, rounded by adding 0.5 and truncating. With start.left 100, end.left
                // 40 and interpolated fraction 0.25, 60 * 0.75 + 0.5 = 45.5 gives 45. Negative
                // differences truncate toward zero, so -44.5 gives -44. At fraction 0 the whole
                // difference is passed, and at 1 nothing is.
                float progress = 1.0F - value;
                int leftRound = (int) ((leftDiff * progress) + 0.5);
                int topRound = (int) ((((float) (start.top - end.top)) * progress) + 0.5);
                int rightRound = (int) ((((float) (start.right - end.right)) * progress) + 0.5);
                int bottomRound = (int) ((((float) (start.bottom - end.bottom)) * progress) + 0.5);
                EdgeInsets result = WindowInsetsCompat.subtractInsets(start, leftRound, topRound, rightRound, bottomRound);
                builder.bind(type, result);
            }
            type <<= 1;
        }
        WindowInsetsCompat updated = builder.createDefaults();
        List singletonList = Collections.singletonList(ctrl);
        InsetsAnimationHelper.applyInsets(this.view, updated, singletonList);
    }
}
