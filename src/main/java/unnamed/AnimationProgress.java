/*
 * Holds an animation's type, duration, optional interpolator and raw progress. Callers set the raw
 * value with setProgress and read it through getInterpolatedProgress, which runs it through the
 * interpolator when one is set and returns it unchanged otherwise. getScale returns 1 unless a
 * subclass overrides it.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationProgress {
    public final Interpolator interpolator;
    public final long duration;
    public final int type;
    public float progress;

    public AnimationProgress(int type, Interpolator interpolator, long duration) {
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getScale(){
        return 1F;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedProgress() {
        float f = this.progress;
        TimeInterpolator ti = this.interpolator;
        if (ti != null) return ti.getInterpolation(f);
        return f;
    }

    public int getType() {
        return this.type;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
