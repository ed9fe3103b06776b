package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A transition (the tree's copy of androidx.transition.Transition): captures view values of a scene
 * root, runs the animators made from them and tells its listeners (Sink) of start, end, cancel and
 * pause through the LayerRenderer events.
 */
public abstract class Source implements Cloneable {
    public long duration = -1L;
    public long startDelay = -1L;
    public TimeInterpolator interpolator;
    public ArrayList<Sink> listeners;
    public ArrayList<View> targets = new ArrayList<>();
    public ArrayList<Animator> animators = new ArrayList<>();
    public ArrayList<Animator> currentAnimators = new ArrayList<>();
    public HashMap<View, TransitionValues2> startValues = new HashMap<>();
    public HashMap<View, TransitionValues2> endValues = new HashMap<>();
    public int numInstances;
    public boolean paused;
    public boolean mEnded;

    /** The transition this one was cloned from (clone() sets it); a seek that ends short tells it of the end. */
    public Source mCloneParent;

    /**
     * The time the transition runs in all, in ms: the longest of its running animators, start
     * delay included.
     */
    public long getTotalDurationMillis() {
        long total = 0L;
        for (Animator animator : this.currentAnimators) {
            total = Math.max(total, animator.getTotalDuration());
        }
        return total;
    }

    /**
     * Seeks every running animator to playTimeMillis (kept within 0 and the animator's own
     * length), coming from lastPlayTimeMillis; -1 stands for before the start. Entering the range
     * from before the start or past the end tells the listeners of a start, and leaving it tells
     * them of an end (past the end also marks the transition ended). Going back in time reports
     * the events as reversed.
     */
    public void setCurrentPlayTimeMillis(long playTimeMillis, long lastPlayTimeMillis) {
        long duration = getTotalDurationMillis();
        boolean isReversed = playTimeMillis < lastPlayTimeMillis;
        if ((lastPlayTimeMillis < 0L && playTimeMillis >= 0L)
                || (lastPlayTimeMillis > duration && playTimeMillis <= duration)) {
            this.mEnded = false;
            notifyListeners(TransitionEvents.ON_START, isReversed);
        }
        Animator[] running = this.currentAnimators.toArray(new Animator[0]);
        for (Animator animator : running) {
            long playTime = Math.min(Math.max(0L, playTimeMillis), animator.getTotalDuration());
            if (animator instanceof android.animation.AnimatorSet) {
                ((android.animation.AnimatorSet) animator).setCurrentPlayTime(playTime);
            } else if (animator instanceof android.animation.ValueAnimator) {
                ((android.animation.ValueAnimator) animator).setCurrentPlayTime(playTime);
            }
        }
        if ((playTimeMillis > duration && lastPlayTimeMillis <= duration)
                || (playTimeMillis < 0L && lastPlayTimeMillis >= 0L)) {
            if (playTimeMillis > duration) {
                this.mEnded = true;
            }
            notifyListeners(TransitionEvents.ON_END, isReversed);
        }
    }

    public abstract void captureStartValues(TransitionValues2 values);

    public abstract void captureEndValues(TransitionValues2 values);

    public final Source addListener(Sink listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
        return this;
    }

    public final Source removeListener(Sink listener) {
        ArrayList<Sink> list = this.listeners;
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                this.listeners = null;
            }
        }
        return this;
    }

    /**
     * Listeners are called from a copy, so a listener may remove itself while it is notified.
     */
    public final void notifyListeners(LayerRenderer event, boolean isReversed) {
        ArrayList<Sink> list = this.listeners;
        if (list == null || list.isEmpty()) {
            return;
        }
        Sink[] copy = list.toArray(new Sink[0]);
        for (Sink listener : copy) {
            event.renderLayer(listener, this, isReversed);
        }
    }

    public final Source addTarget(View target) {
        this.targets.add(target);
        return this;
    }

    public final Source removeTarget(View target) {
        this.targets.remove(target);
        return this;
    }

    public final boolean hasAnimators() {
        return !this.currentAnimators.isEmpty();
    }

    /**
     * Captures the start or end values of the target views, or, with no targets, of sceneRoot and
     * all views below it.
     */
    public final void captureValues(ViewGroup sceneRoot, boolean start) {
        (start ? this.startValues : this.endValues).clear();
        if (this.targets.isEmpty()) {
            captureHierarchy(sceneRoot, start);
            return;
        }
        for (View view : this.targets) {
            TransitionValues2 values = new TransitionValues2(view);
            if (start) {
                captureStartValues(values);
                values.extras.add(this);
                this.startValues.put(view, values);
            } else {
                captureEndValues(values);
                values.extras.add(this);
                this.endValues.put(view, values);
            }
        }
    }

    public final void captureHierarchy(View view, boolean start) {
        TransitionValues2 values = new TransitionValues2(view);
        if (start) {
            captureStartValues(values);
            values.extras.add(this);
            this.startValues.put(view, values);
        } else {
            captureEndValues(values);
            values.extras.add(this);
            this.endValues.put(view, values);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    /**
     * The first start of nested runs tells the listeners; end() balances each start().
     */
    public final void start() {
        if (this.numInstances == 0) {
            notifyListeners(TransitionEvents.ON_START, false);
            this.mEnded = false;
        }
        ++this.numInstances;
    }

    public final void end() {
        --this.numInstances;
        if (this.numInstances == 0) {
            notifyListeners(TransitionEvents.ON_END, false);
            this.currentAnimators.clear();
            this.startValues.clear();
            this.endValues.clear();
            this.mEnded = true;
        }
    }

    /**
     * Starts the animators made for this run; each one ends the transition once when it finishes.
     */
    public void runAnimators() {
        start();
        ArrayList<Animator> list = this.animators;
        for (Animator animator : list) {
            if (animator == null) {
                continue;
            }
            start();
            this.currentAnimators.add(animator);
            if (this.duration >= 0L) {
                animator.setDuration(this.duration);
            }
            if (this.startDelay >= 0L) {
                animator.setStartDelay(this.startDelay + animator.getStartDelay());
            }
            if (this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }
            animator.addListener(new SwitchingAnimatorListener(this, 4));
            animator.start();
        }
        list.clear();
        end();
    }

    public void cancel() {
        ArrayList<Animator> running = this.currentAnimators;
        for (int i = running.size() - 1; i >= 0; --i) {
            running.get(i).cancel();
        }
        notifyListeners(TransitionEvents.ON_CANCEL, false);
    }

    public void pause(View sceneRoot) {
        if (this.mEnded) {
            return;
        }
        ArrayList<Animator> running = this.currentAnimators;
        for (int i = running.size() - 1; i >= 0; --i) {
            running.get(i).pause();
        }
        notifyListeners(TransitionEvents.ON_PAUSE, false);
        this.paused = true;
    }

    /**
     * A clone has its own animator and value lists and no listeners.
     */
    @Override
    public Source clone() {
        try {
            Source copy = (Source) super.clone();
            copy.listeners = null;
            copy.targets = new ArrayList<>(this.targets);
            copy.animators = new ArrayList<>();
            copy.currentAnimators = new ArrayList<>();
            copy.startValues = new HashMap<>();
            copy.endValues = new HashMap<>();
            copy.numInstances = 0;
            copy.mCloneParent = this;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Undoes pause: the paused animators go on and the listeners are told, unless the transition
     * has ended meanwhile.
     */
    public void resume(View sceneRoot) {
        if (this.paused) {
            if (!this.mEnded) {
                ArrayList<Animator> running = this.currentAnimators;
                for (int i = running.size() - 1; i >= 0; --i) {
                    running.get(i).resume();
                }
                notifyListeners(TransitionEvents.ON_RESUME, false);
            }
            this.paused = false;
        }
    }

    /**
     * Drops the captured start or end values.
     */
    public final void clearValues(boolean start) {
        (start ? this.startValues : this.endValues).clear();
    }

    /**
     * The animator for one view, made from its start and end values (either may be null when
     * the view is only in one scene); a transition that animates nothing answers null.
     */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues2 startValues, TransitionValues2 endValues) {
        return null;
    }

    /**
     * Plays the transition on sceneRoot once its end values are captured: an animator is made for
     * every view captured at the start or the end, and the animators are run.
     */
    public final void playTransition(ViewGroup sceneRoot) {
        java.util.LinkedHashSet<View> views = new java.util.LinkedHashSet<>(this.startValues.keySet());
        views.addAll(this.endValues.keySet());
        for (View view : views) {
            Animator animator = createAnimator(sceneRoot, this.startValues.get(view), this.endValues.get(view));
            if (animator != null) {
                this.animators.add(animator);
            }
        }
        runAnimators();
    }
}
