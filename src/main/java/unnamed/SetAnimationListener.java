/*
 * Listens to one child transition and reports to its owner, with mode choosing the reaction. Mode
 * 0 drops a cancelled child from the group and, once no animators remain, announces cancel and
 * then end. Mode 1 starts the group on the first child start and ends it when remainingCount
 * reaches zero. Mode 2 runs the owner's animators when the child ends.
 */
package unnamed;

public final class SetAnimationListener extends SourceListener {
    public Source owner;
    public final int mode;

    public SetAnimationListener(Source transition, int mode) {
        this.mode = mode;
        this.owner = transition;
    }

    @Override
    public void onTransitionCancel(Source transition) {
        switch (mode) {
            case 0:
                TransitionGroup group = (TransitionGroup) (this.owner);
                group.activeTransitions.remove(transition);
                if (!(group.hasAnimators())) {
                    // Cancel is sent before mEnded is set and end after it, so end listeners see
                    // the group as ended.
                    group.notifyListeners(TransitionEvents.ON_CANCEL, false);
                    group.mEnded = true;
                    group.notifyListeners(TransitionEvents.ON_END, false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionEnd(Source transition) {
        switch (mode) {
            case 1:
                TransitionGroup set = (TransitionGroup) (this.owner);
                // Three children end the group on the third end.
                set.remainingCount--;
                if (set.remainingCount == 0) {
                    set.started = false;
                    set.end();
                }
                // Removing itself stops a reused transition from counting down twice.
                transition.removeListener(this);
                return;
            case 2:
                final Source source = this.owner;
                source.runAnimators();
                transition.removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTransitionStart(Source source) {
        switch (mode) {
            case 1:
                TransitionGroup set = (TransitionGroup) (this.owner);
                // The started flag makes only the first child start the group.
                if (!set.started) {
                    set.start();
                    set.started = true;
                    return;
                }
                return;
            default:
                return;
        }

    }

    public SetAnimationListener() {
        // owner stays null until it is assigned.
        this.mode = 1;
    }
}
