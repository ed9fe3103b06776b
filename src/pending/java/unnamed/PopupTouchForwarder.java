/*
 * Forwards a drag that starts on a source view into a popup's list view. Until forwarding starts,
 * onTouch tracks the source gesture: DOWN records the pointer and arms tap and long-press timeout
 * runnables, and a MOVE that leaves the view bounds plus touch slop cancels them and asks
 * onForwardingStarted whether to begin, after which the source gets a synthetic CANCEL. While
 * forwarding, each event is remapped into list coordinates and passed to the list; an unhandled
 * event, UP or CANCEL calls dismissPopup, whose result decides whether forwarding stops.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupTouchForwarder implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public LongPressCheckRunnable mTapTimeoutRunnable;
    public LongPressCheckRunnable mLongPressTimeoutRunnable;
    public boolean mShouldForwardToPopup;
    public int mActivePointerId;
    /**
     * Scratch buffer reused for both screen-location lookups in onTouch, so forwarding allocates
     * no arrays per event.
     */
    public final int[] locationInWindow = new int[2];
    public final View mSrc;
    public final float mTouchSlop;
    public final int mTapTimeout;
    public final int mLongPressTimeout;

    public PopupTouchForwarder(View src) {
        this.mSrc = src;
        src.setLongClickable(true);
        // The attach-state listener lets onViewDetachedFromWindow reset forwarding when the view
        // leaves its window.
        src.addOnAttachStateChangeListener(this);
        mTouchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
        mTapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay is the midpoint of the tap timeout and the system long-press
        // timeout: 100 ms and 500 ms give (500 + 100) / 2 = 300 ms.
        mLongPressTimeout = (ViewConfiguration.getLongPressTimeout() + mTapTimeout) / 2;
    }

    /**
     * Null checks cover gestures where no DOWN has created the runnables yet.
     */
    public final void cancelCallbacks() {
        LongPressCheckRunnable longPressRunnable = this.mLongPressTimeoutRunnable;
        View src = this.mSrc;
        if (longPressRunnable != null) {
            src.removeCallbacks(longPressRunnable);
        }
        LongPressCheckRunnable tapRunnable = this.mTapTimeoutRunnable;
        if (tapRunnable != null) {
            src.removeCallbacks(tapRunnable);
        }
    }

    /**
     * Returns true, which ends forwarding in onTouch; an override returning false keeps forwarding
     * after an unhandled, UP or CANCEL event.
     */
    public boolean dismissPopup() {
        DialogHandle popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        boolean wasForwarding = this.mShouldForwardToPopup;
        View src = this.mSrc;
        boolean forwarding;
        forwarded: {
            if (wasForwarding) {
                DialogHandle popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    ForwardingListView listView = popup.getView();
                    if (listView != null && listView.isShown()) {
                        // The copy drops history and is shifted from source to screen to list
                        // coordinates: a touch at (10, 5) in a source at screen (100, 200) over a
                        // list at screen (80, 260) becomes (30, -55).
                        MotionEvent srcEvent = MotionEvent.obtainNoHistory(ev);
                        int[] location = this.locationInWindow;
                        src.getLocationOnScreen(location);
                        srcEvent.offsetLocation(location[0], location[1]);
                        listView.getLocationOnScreen(location);
                        srcEvent.offsetLocation(-location[0], -location[1]);
                        boolean handled = listView.forwardTouch(srcEvent, mActivePointerId);
                        srcEvent.recycle();
                        int action = ev.getActionMasked();
                        // Forwarding continues only while the list handles the event and it is
                        // neither UP (1) nor CANCEL (3).
                        if (handled && action != 1 && action != 3) {
                            forwarding = true;
                            break forwarded;
                        }
                    }
                }
                forwarding = !dismissPopup();
            } else {
                observed: {
                    if (src.isEnabled()) {
                        // Masked actions 0, 1, 2 and 3 are DOWN, UP, MOVE and CANCEL; only MOVE
                        // can start forwarding.
                        int action = ev.getActionMasked();
                        if (action != 0) {
                            if (action != 1) {
                                if (action == 2) {
                                    int pointerIndex = ev.findPointerIndex(mActivePointerId);
                                    // A negative index means the tracked pointer is absent from
                                    // this event, so the move is ignored.
                                    if (pointerIndex >= 0) {
                                        float x = ev.getX(pointerIndex);
                                        float y = ev.getY(pointerIndex);
                                        float touchSlop = this.mTouchSlop;
                                        float minPosition = -touchSlop;
                                        // Start forwarding once the pointer leaves the view bounds plus slop
                                        if (!(x >= minPosition) || !(y >= minPosition)
                                                || !(x < src.getRight() - src.getLeft() + touchSlop)
                                                || !(y < src.getBottom() - src.getTop() + touchSlop)) {
                                            cancelCallbacks();
                                            // Ancestors are stopped from intercepting the rest of
                                            // the gesture before the subclass decides whether
                                            // forwarding begins.
                                            src.getParent().requestDisallowInterceptTouchEvent(true);
                                            if (onForwardingStarted()) {
                                                forwarding = true;
                                                break observed;
                                            }
                                        }
                                    }
                                } else if (action == 3) {
                                    cancelCallbacks();
                                }
                            } else {
                                cancelCallbacks();
                            }
                        } else {
                            // Each runnable is created once and reposted on every DOWN.
                            mActivePointerId = ev.getPointerId(0);
                            LongPressCheckRunnable tapRunnable = this.mTapTimeoutRunnable;
                            if (tapRunnable == null) {
                                tapRunnable = new LongPressCheckRunnable(this, 0);
                                this.mTapTimeoutRunnable = tapRunnable;
                            }
                            src.postDelayed(tapRunnable, this.mTapTimeout);
                            LongPressCheckRunnable longPressRunnable = this.mLongPressTimeoutRunnable;
                            if (longPressRunnable == null) {
                                longPressRunnable = new LongPressCheckRunnable(this, 1);
                                this.mLongPressTimeoutRunnable = longPressRunnable;
                            }
                            src.postDelayed(longPressRunnable, mLongPressTimeout);
                        }
                    }
                    forwarding = false;
                }
                if (forwarding) {
                    long now;
                    // The synthetic CANCEL at the current uptime ends the source view's own
                    // handling of the gesture once the popup takes over.
                    MotionEvent cancelEvent = MotionEvent.obtain(now = SystemClock.uptimeMillis(), now, 3,
                            0.0F, 0.0F, 0);
                    src.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
            }
        }
        this.mShouldForwardToPopup = forwarding;
        // The event that ends forwarding still reports handled, because wasForwarding was true
        // when it arrived.
        return forwarding || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {}

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // Detaching ends forwarding, resets the tracked pointer id to -1 and removes a pending tap
        // runnable.
        mShouldForwardToPopup = false;
        mActivePointerId = -1;
        LongPressCheckRunnable tapRunnable = this.mTapTimeoutRunnable;
        if (tapRunnable != null) {
            mSrc.removeCallbacks(tapRunnable);
        }
    }

    /**
     * May return null; onTouch and dismissPopup treat a null or hidden popup as nothing to forward
     * to or dismiss.
     */
    public abstract DialogHandle getPopup();

    /**
     * Called when a MOVE leaves the source bounds plus slop; returning true switches onTouch into
     * forwarding for the rest of the gesture.
     */
    public abstract boolean onForwardingStarted();
}
