/*
 * Runs a set of Script children as one unit: starting the group starts every child, cancelling or
 * changing enabled passes to every child, and each tick forwards the time to them. Each child the
 * group starts gets the shared childListener added to its cancelListeners. Children added while
 * the group is running are started at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AnimationGroup extends Script {

    /**
     * Built from this group and code 18; every child the group starts gets it added to its
     * cancelListeners.
     */
    public final TaskEventHandler childListener;
    public final ArrayList<Script> children;
    /**
     * True while onStartRequest is starting children, and cleared just before the last child
     * starts. With no children it is set and stays true.
     */
    public boolean running2;

    public AnimationGroup(Script... scripts) {
        this.children = new ArrayList<Script>();
        int i = scripts.length;

        for (int t = 0; t < i; ++t) {
            Script script = scripts[t];
            this.addChild(script);
        }

        this.childListener = new TaskEventHandler(this, 18);
    }

    public final void addChild(Script child) {
        // getClass() throws NullPointerException on a null child before it reaches the list.
        child.getClass();
        this.children.add(child);
        // A child that joins a running group is started immediately unless it already runs.
        // Otherwise onStartRequest starts it later.
        if (this.running && !child.running) {
            child.cancelListeners.addListener(this.childListener);
            child.start7();
        }
        // The child always takes the group's enabled flag, whether or not it was started.
        child.setEnabled(enabled);
    }

    @Override
    public final void onCancelled() {
        ArrayList<Script> children = this.children;
        int i = children.size();
        // Iterates a copy so a child whose cancel changes the children list does not disturb the
        // loop.
        List list = new ArrayList(children);

        for (int t = 0; t < i; ++t) {
            ((Script) list.get(t)).cancel();
        }
    }

    @Override
    public final void onEnabledChanged(boolean flag) {
        ArrayList children = this.children;
        int i = children.size();

        for (int t = 0; t < i; ++t) {
            Object child = children.get(t);
            child.getClass();
            ((Script) child).setEnabled(flag);
        }
    }

    @Override
    public void onStartRequest() {
        this.running2 = true;
        ArrayList<Script> children = this.children;
        int i = children.size();
        // An empty group has nothing to start, so it finishes straight away unless it has already
        // finished.
        if (i == 0 && !isFinished()) {
            this.finish();
        }

        // The loop runs over a copy, bounded by the size read above, so changes to the list during
        // a child's start do not alter it.
        List snapshot = new ArrayList(children);

        for (int t = 0; t < i; ++t) {
            Script child = (Script) snapshot.get(t);
            // For 3 children, running2 turns false at t = 2, before the third child starts.
            if (t == i - 1) {
                this.running2 = false;
            }

            child.cancelListeners.addListener(this.childListener);
            child.start7();
        }
    }

    @Override
    public final void onTick(long time) {
        ArrayList children = this.children;
        int i = children.size();

        int t = 0;
        // The loop reads the live list, not a copy. It is bounded by both the size at entry and
        // the current size, so if an updateTime call shrinks the list the loop stops instead of
        // indexing past the end.
        while (t < i && t <= this.children.size() - 1) {
            Object child = children.get(t);
            child.getClass();
            ((Script) child).updateTime(time);
            ++t;
        }

    }
}
