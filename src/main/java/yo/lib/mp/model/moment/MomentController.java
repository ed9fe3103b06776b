/*
 * Moves a MomentModel's local time toward a target time, either at once or with a 350 ms eased
 * animation, and tracks a pending return to live time. goLive sets the pending flag, dispatches
 * the signal, and targets the current time in the moment's zone. When the animation ends, the
 * listener makes the moment live if a return was pending or the animated time is already past,
 * then clears the flag and dispatches again. The instant setters make the moment live whenever the
 * requested time is earlier than now. dispose cancels the animator and detaches the end listener.
 */
package yo.lib.mp.model.moment;

import java.util.ArrayList;

import unnamed.AnimationListenerAdapter;
import unnamed.ListenerRegistry;
import unnamed.AnimationListener;
import unnamed.EasingCurve;
import unnamed.MomentModel;
import unnamed.PropertyAnimator;
import unnamed.Signal;
import unnamed.Clock2;

public final class MomentController {
    private boolean isDisposing;
    /**
     * True from goLive until the animation-end listener or the short-distance path in
     * setTargetLocalTimeMs finishes the return to live.
     */
    private boolean isLiveTransitionPending;
    private final MomentModel moment;
    private Signal onLiveTransitionStateChange;
    private final PropertyAnimator localTimeMsAnimator;
    private final AnimationListener localTimeMsAnimatorListener;

    public MomentController(MomentModel moment) {
        this.moment = moment;
        this.onLiveTransitionStateChange = new Signal(false);
        PropertyAnimator animator = new PropertyAnimator(moment, new MomentController$localTimeMsAnimator$1());
        // The animator starts with no values; setTargetLocalTimeMs supplies the end value before
        // each start.
        animator.setLongValues(new long[0]);
        this.localTimeMsAnimator = animator;
        AnimationListener listener = new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(ListenerRegistry animation) {
                // dispose sets this flag before it cancels, so an end callback during or after
                // disposal leaves the moment and the signal alone.
                if (MomentController.this.isDisposing) {
                    return;
                }
                long nowMs = Clock2.getTimeAtOffset(MomentController.this.getMoment().timeZone);
                // If the animation was not a go-live request and ended at a time before now, the
                // moment is still made live, because it cannot stay at a past time.
                if (MomentController.this.isLiveTransitionPending() || MomentController.this.getMoment().getLocalTimeMs() < nowMs) {
                    MomentController.this.getMoment().setLive();
                }
                MomentController.this.isLiveTransitionPending = false;
                MomentController.this.getOnLiveTransitionStateChange().dispatch(null);
            }
        };
        this.localTimeMsAnimatorListener = listener;
        this.localTimeMsAnimator.interpolator = new EasingCurve(1);
        this.localTimeMsAnimator.addListener(listener);
    }

    public final void dispose() {
        this.isDisposing = true;
        this.localTimeMsAnimator.cancelAnimation();
        // Detach the end listener and drop the list once it is empty
        ArrayList listeners = this.localTimeMsAnimator.listeners;
        if (listeners != null) {
            listeners.remove(this.localTimeMsAnimatorListener);
            if (listeners.size() == 0) {
                this.localTimeMsAnimator.listeners = null;
            }
        }
    }

    public final MomentModel getMoment() {
        return this.moment;
    }

    public final Signal getOnLiveTransitionStateChange() {
        return this.onLiveTransitionStateChange;
    }

    public final void goLive() {
        if (this.moment.live) {
            return;
        }
        // Listeners are told after the flag is set, so they see the transition starting with the
        // flag already true.
        this.isLiveTransitionPending = true;
        this.onLiveTransitionStateChange.dispatch(null);
        setTargetLocalTimeMs(Clock2.getTimeAtOffset(this.moment.timeZone));
    }

    public final boolean isLiveTransitionPending() {
        return this.isLiveTransitionPending;
    }

    public final void setInstantLocalTimeMs(long localTimeMs) {
        // The animation is cancelled first so that a running animation cannot overwrite the
        // instant value afterward.
        this.localTimeMsAnimator.cancelAnimation();
        long nowMs = Clock2.getTimeAtOffset(this.moment.timeZone);
        // A time equal to or after now is kept as a fixed time. An earlier time makes the moment
        // live instead.
        if (localTimeMs >= nowMs) {
            this.moment.setLocalTimeMs(localTimeMs);
        } else {
            this.moment.setLive();
        }
    }

    public final void setInstantMoment(MomentModel moment) {
        // A live source makes this moment live. Otherwise the source's local time goes through the
        // same past-time rule.
        if (moment.live) {
            this.moment.setLive();
        } else {
            setInstantLocalTimeMs(moment.getLocalTimeMs());
        }
    }

    public final void setOnLiveTransitionStateChange(Signal signal) {
        this.onLiveTransitionStateChange = signal;
    }

    public final void setTargetLocalTimeMs(long targetMs) {
        if (this.localTimeMsAnimator.isRunning()) {
            this.localTimeMsAnimator.cancelAnimation();
        }
        // Integer division truncates toward zero, so a 59-minute gap gives 0 and is applied at
        // once, while a 90-minute gap gives 1 and is animated.
        long hoursDelta = (targetMs - this.moment.getLocalTimeMs()) / 3600000;
        // For gaps under an hour nothing is animated. A pending go-live finishes at once and
        // notifies listeners; otherwise the time is set directly.
        if (Math.abs(hoursDelta) < 1) {
            if (this.isLiveTransitionPending) {
                this.moment.setLive();
                this.isLiveTransitionPending = false;
                this.onLiveTransitionStateChange.dispatch(null);
                return;
            } else {
                setInstantLocalTimeMs(targetMs);
                return;
            }
        }
        // For gaps over 12 hours the moment first jumps to 12 hours short of the target and
        // animates only the rest. For example, a target 30 h ahead jumps to target − 12 h, and one
        // 20 h behind jumps to target + 12 h. The jump itself goes live if that time is already
        // past.
        if (Math.abs(hoursDelta) > 12) {
            long capHours = hoursDelta < 0 ? -12L : 12L;
            setInstantLocalTimeMs(targetMs - (capHours * 3600000));
        }
        // The animation runs from the current local time, after any jump, to the target; the end
        // listener then decides whether to go live.
        this.localTimeMsAnimator.setLongValues(targetMs);
        this.localTimeMsAnimator.setDuration(350L);
        this.localTimeMsAnimator.startAnimation();
    }

    /**
     * Only the source's local time is used; its live flag is ignored here.
     */
    public final void setTargetMoment(MomentModel moment) {
        setTargetLocalTimeMs(moment.getLocalTimeMs());
    }
}
