package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A transition made of child transitions (the tree's copy of androidx.transition.TransitionSet):
 * ordering 0 plays them together, 1 one after another. The group starts with its first child and
 * ends when the last child ends.
 */
public class TransitionGroup extends Source {
    public ArrayList<Source> transitions = new ArrayList<>();
    public ArrayList<Source> activeTransitions = new ArrayList<>();
    public boolean playTogether = true;
    public boolean started;
    public int remainingCount;

    public final TransitionGroup setOrdering(int ordering) {
        if (ordering == 0) {
            this.playTogether = true;
        } else if (ordering == 1) {
            this.playTogether = false;
        } else {
            throw new RuntimeException("Invalid parameter for TransitionSet ordering: " + ordering);
        }
        return this;
    }

    public final TransitionGroup addTransition(Source transition) {
        this.transitions.add(transition);
        if (this.duration >= 0L) {
            transition.duration = this.duration;
        }
        if (this.interpolator != null) {
            transition.interpolator = this.interpolator;
        }
        return this;
    }

    /**
     * Children played together take as long as the longest; one after another, the sum.
     */
    @Override
    public long getTotalDurationMillis() {
        long total = 0L;
        for (Source child : this.transitions) {
            long childDuration = child.getTotalDurationMillis();
            total = this.playTogether ? Math.max(total, childDuration) : total + childDuration;
        }
        return total;
    }

    /**
     * Seeks the children. Played together, each child gets the same times. One after another,
     * each child's times are taken from where it starts (the summed lengths of the children before
     * it): going forward, from the child playing at lastPlayTimeMillis on until a child not yet
     * reached; going back, from that child back until one that has begun. Entering the range from
     * before the start or past the end tells the listeners of a start; a group has no parent group
     * here, so its end is told by whoever drives the seek.
     */
    @Override
    public void setCurrentPlayTimeMillis(long playTimeMillis, long lastPlayTimeMillis) {
        long duration = getTotalDurationMillis();
        boolean isReversed = playTimeMillis < lastPlayTimeMillis;
        if ((playTimeMillis >= 0L && lastPlayTimeMillis < 0L)
                || (playTimeMillis <= duration && lastPlayTimeMillis > duration)) {
            this.mEnded = false;
            notifyListeners(TransitionEvents.ON_START, isReversed);
        }
        ArrayList<Source> children = this.transitions;
        if (this.playTogether) {
            for (int i = 0; i < children.size(); i++) {
                children.get(i).setCurrentPlayTimeMillis(playTimeMillis, lastPlayTimeMillis);
            }
            return;
        }
        long[] offsets = new long[children.size()];
        long total = 0L;
        for (int i = 0; i < children.size(); i++) {
            offsets[i] = total;
            total += children.get(i).getTotalDurationMillis();
        }
        // The child playing at lastPlayTimeMillis: the last one starting at or before it.
        int index = children.size() - 1;
        for (int i = 1; i < children.size(); i++) {
            if (offsets[i] > lastPlayTimeMillis) {
                index = i - 1;
                break;
            }
        }
        if (playTimeMillis >= lastPlayTimeMillis) {
            for (int i = index; i < children.size(); i++) {
                long childPlayTime = playTimeMillis - offsets[i];
                if (childPlayTime < 0L) {
                    break;
                }
                children.get(i).setCurrentPlayTimeMillis(childPlayTime, lastPlayTimeMillis - offsets[i]);
            }
        } else {
            for (int i = index; i >= 0; i--) {
                long childPlayTime = playTimeMillis - offsets[i];
                children.get(i).setCurrentPlayTimeMillis(childPlayTime, lastPlayTimeMillis - offsets[i]);
                if (childPlayTime >= 0L) {
                    break;
                }
            }
        }
    }

    public final Source getTransitionAt(int index) {
        if (index < 0 || index >= this.transitions.size()) {
            return null;
        }
        return this.transitions.get(index);
    }

    @Override
    public void captureStartValues(TransitionValues2 values) {
        for (Source child : this.transitions) {
            child.captureStartValues(values);
            values.extras.add(child);
        }
    }

    @Override
    public void captureEndValues(TransitionValues2 values) {
        for (Source child : this.transitions) {
            child.captureEndValues(values);
            values.extras.add(child);
        }
    }

    /**
     * Each child reports its start and end to the group (SetAnimationListener mode 1); in sequence,
     * each child's end runs the next child (mode 2).
     */
    @Override
    public void runAnimators() {
        ArrayList<Source> children = this.transitions;
        if (children.isEmpty()) {
            start();
            end();
            return;
        }
        SetAnimationListener listener = new SetAnimationListener(this, 1);
        for (Source child : children) {
            child.addListener(listener);
        }
        this.remainingCount = children.size();
        this.activeTransitions = new ArrayList<>(children);
        if (!this.playTogether) {
            for (int i = 1; i < children.size(); ++i) {
                children.get(i - 1).addListener(new SetAnimationListener(children.get(i), 2));
            }
            children.get(0).runAnimators();
        } else {
            for (Source child : children) {
                child.runAnimators();
            }
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        for (Source child : this.transitions) {
            child.cancel();
        }
    }

    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        for (Source child : this.transitions) {
            child.pause(sceneRoot);
        }
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        for (Source child : this.transitions) {
            child.resume(sceneRoot);
        }
    }

    @Override
    public TransitionGroup clone() {
        TransitionGroup copy = (TransitionGroup) super.clone();
        copy.transitions = new ArrayList<>();
        copy.activeTransitions = new ArrayList<>();
        copy.started = false;
        copy.remainingCount = 0;
        for (Source child : this.transitions) {
            copy.addTransition(child.clone());
        }
        return copy;
    }
}
