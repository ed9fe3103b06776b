/*
 * Draws and drives RecyclerView fast-scroll thumbs through three hooks that attachToRecyclerView
 * registers together. onDrawOver paints the tracks and thumbs, the touch-listener methods turn a
 * press on a thumb into a drag that scrolls the list, and the scroll listener repositions the
 * thumbs. setState moves the logical state and calls show(), which fades the bars in through the
 * single showHideAnimator. It also posts hideRunnable after a delay, which calls hide() to fade
 * them out. A finished fade-out, or a change of view size, sets the state back to hidden.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The fast scroll bars of a RecyclerView (the tree's copy of RecyclerView's FastScroller), written
 * whole from ScrollDispatcher kind 1 (its scroll listener, which updates the thumbs from the scroll
 * offsets) and the library's behaviour: vertical and horizontal thumbs over their tracks, shown
 * while the list scrolls or a thumb is dragged and faded out after a delay, dragging a thumb
 * scrolls the list. state is hidden (0), visible (1) or dragging (2).
 */
public final class ScrollBarController extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    /**
     * Touch handling depends on these: a drag can start only from VISIBLE, DRAGGING claims every
     * touch, and onTouchEvent ignores touches in HIDDEN.
     */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_VISIBLE = 1;
    public static final int STATE_DRAGGING = 2;

    /**
     * The axis a drag moves along is picked on ACTION_DOWN; when a press is inside both thumbs,
     * the horizontal one wins.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_X = 1;
    private static final int DRAG_Y = 2;

    /**
     * Phases of showHideAnimator: show() starts a fade only from OUT or FADING_OUT, and hide()
     * only from IN or FADING_IN, so a repeated call while already fading the same way does
     * nothing.
     */
    private static final int ANIMATION_STATE_OUT = 0;
    private static final int ANIMATION_STATE_FADING_IN = 1;
    private static final int ANIMATION_STATE_IN = 2;
    private static final int ANIMATION_STATE_FADING_OUT = 3;

    /**
     * Values are in milliseconds. After a plain show the bars hide 1500 ms later, after a drag
     * ends 1200 ms later, and each fade lasts 500 ms.
     */
    private static final int SHOW_DURATION_MS = 500;
    private static final int HIDE_DELAY_AFTER_VISIBLE_MS = 1500;
    private static final int HIDE_DELAY_AFTER_DRAGGING_MS = 1200;
    private static final int HIDE_DURATION_MS = 500;
    /**
     * Alpha at animated value 1; during a fade the alpha is 255 times the animated value.
     */
    private static final int SCROLLBAR_FULL_OPAQUE = 255;

    /**
     * Drawable states for the vertical thumb: pressed while dragging, cleared when the drag ends.
     */
    private static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE_SET = new int[]{};

    public final int minimumRange;
    /**
     * Distance kept at each end of the track; while dragging, the touch position is clamped into
     * margin to length minus margin.
     */
    public final int margin;
    public final StateListDrawable verticalThumbDrawable;
    public final Drawable verticalTrackDrawable;
    /**
     * Sizes across the bar are at least the constructor's defaultWidth, or larger when the
     * drawable's intrinsic width is larger.
     */
    public final int verticalThumbWidth;
    public final int verticalTrackWidth;
    public final StateListDrawable horizontalThumbDrawable;
    public final Drawable horizontalTrackDrawable;
    public final int horizontalThumbHeight;
    public final int horizontalTrackHeight;

    /**
     * Thumb geometry along each axis, shared by drawing and hit testing; a thumb spans its center
     * plus or minus half its size.
     */
    public int verticalThumbHeight;
    public int verticalThumbCenter;
    /**
     * Touch position where the last drag step ended; each move scrolls by the distance from it,
     * then stores the new position, and a release resets it to 0.
     */
    public float verticalDragY;
    public int horizontalThumbWidth;
    public int horizontalThumbCenter;
    public float horizontalDragX;

    /**
     * Size of the RecyclerView when it was last drawn; onDrawOver compares it every frame to
     * notice a resize.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    public RecyclerView recyclerView;
    /**
     * A bar whose flag is false is never drawn.
     */
    public boolean needVertical = false;
    public boolean needHorizontal = false;
    public int state = STATE_HIDDEN;
    public int dragState = DRAG_NONE;

    /**
     * Reused buffers returned by the range getters, so the next call on the same axis overwrites
     * an array returned earlier.
     */
    private final int[] verticalRange = new int[2];
    private final int[] horizontalRange = new int[2];
    /**
     * One animator serves both fades; show() and hide() retarget it from its current value, so a
     * reversal mid-fade continues from the present opacity instead of jumping.
     */
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0, 1);
    public int animationState = ANIMATION_STATE_OUT;
    /**
     * Posted by resetHideDelay and removed when a drag starts or the view is detached; running it
     * fades the bars out over 500 ms.
     */
    private final Runnable hideRunnable = () -> hide(HIDE_DURATION_MS);
    private final ScrollDispatcher scrollListener = new ScrollDispatcher(this, 1);

    /**
     * Registration with the RecyclerView comes last, after both animator listeners are in place;
     * the two vertical drawables start fully opaque.
     */
    public ScrollBarController(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
            Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable,
            Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMinimumRange, int margin) {
        this.verticalThumbDrawable = verticalThumbDrawable;
        this.verticalTrackDrawable = verticalTrackDrawable;
        this.horizontalThumbDrawable = horizontalThumbDrawable;
        this.horizontalTrackDrawable = horizontalTrackDrawable;
        this.verticalThumbWidth = Math.max(defaultWidth, verticalThumbDrawable.getIntrinsicWidth());
        this.verticalTrackWidth = Math.max(defaultWidth, verticalTrackDrawable.getIntrinsicWidth());
        this.horizontalThumbHeight = Math.max(defaultWidth, horizontalThumbDrawable.getIntrinsicWidth());
        this.horizontalTrackHeight = Math.max(defaultWidth, horizontalTrackDrawable.getIntrinsicWidth());
        this.minimumRange = scrollbarMinimumRange;
        this.margin = margin;
        this.verticalThumbDrawable.setAlpha(SCROLLBAR_FULL_OPAQUE);
        this.verticalTrackDrawable.setAlpha(SCROLLBAR_FULL_OPAQUE);

        // Android calls onAnimationEnd after onAnimationCancel, so the flag lets a cancelled fade
        // end without any state change. A normal end at 0 marks the bars OUT and hidden; any other
        // end marks them IN.
        this.showHideAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancel is always followed by a new directive, so don't update state.
                if (this.canceled) {
                    this.canceled = false;
                    return;
                }
                if ((float) showHideAnimator.getAnimatedValue() == 0) {
                    animationState = ANIMATION_STATE_OUT;
                    setState(STATE_HIDDEN);
                } else {
                    animationState = ANIMATION_STATE_IN;
                    requestRedraw();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                this.canceled = true;
            }
        });
        // Each frame maps the animated value to alpha and redraws; for example, 0.5 gives 127.
        // Only the vertical thumb and track receive this alpha.
        this.showHideAnimator.addUpdateListener(animation -> {
            int alpha = (int) (SCROLLBAR_FULL_OPAQUE * ((float) animation.getAnimatedValue()));
            this.verticalThumbDrawable.setAlpha(alpha);
            this.verticalTrackDrawable.setAlpha(alpha);
            requestRedraw();
        });
        attachToRecyclerView(recyclerView);
    }

    /**
     * Passing the same view does nothing, so nothing is registered twice. Before switching views,
     * the old one loses the decoration, both listeners and any pending hide, so no callback
     * reaches it. Passing null only detaches.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeItemDecoration(this);
            this.recyclerView.removeOnItemTouchListener(this);
            this.recyclerView.removeOnScrollListener(this.scrollListener);
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            this.recyclerView.addItemDecoration(this);
            this.recyclerView.addOnItemTouchListener(this);
            this.recyclerView.addOnScrollListener(this.scrollListener);
        }
    }

    /**
     * Invalidating the RecyclerView leads to another onDrawOver; it needs an attached view.
     */
    public final void requestRedraw() {
        this.recyclerView.invalidate();
    }

    /**
     * Each check compares against the old state, which is stored only at the end. Example: going
     * from DRAGGING to VISIBLE un-presses the thumb and schedules the hide after 1200 ms, not 1500
     * ms, because the first branch of the else-if wins.
     */
    public final void setState(int state) {
        if (state == STATE_DRAGGING && this.state != STATE_DRAGGING) {
            this.verticalThumbDrawable.setState(PRESSED_STATE_SET);
            // While dragging, the pending hide is cancelled and is not posted again until the drag
            // ends.
            this.recyclerView.removeCallbacks(this.hideRunnable);
        }
        // HIDDEN starts no fade; it only redraws.
        if (state == STATE_HIDDEN) {
            requestRedraw();
        } else {
            show();
        }
        if (this.state == STATE_DRAGGING && state != STATE_DRAGGING) {
            this.verticalThumbDrawable.setState(EMPTY_STATE_SET);
            resetHideDelay(HIDE_DELAY_AFTER_DRAGGING_MS);
        } else if (state == STATE_VISIBLE) {
            resetHideDelay(HIDE_DELAY_AFTER_VISIBLE_MS);
        }
        this.state = state;
    }

    /**
     * Decides which edge the vertical bar sits on: the left in RTL, the right otherwise.
     */
    private boolean isLayoutRTL() {
        return ViewCompat.getLayoutDirection(this.recyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A running fade-out is cancelled, then a fade-in starts from the current value. The full 500
     * ms applies even if the fade-out was half done. In IN or FADING_IN nothing changes.
     */
    public final void show() {
        switch (this.animationState) {
            case ANIMATION_STATE_FADING_OUT:
                this.showHideAnimator.cancel();
                // fall through
            case ANIMATION_STATE_OUT:
                this.animationState = ANIMATION_STATE_FADING_IN;
                this.showHideAnimator.setFloatValues((float) this.showHideAnimator.getAnimatedValue(), 1);
                this.showHideAnimator.setDuration(SHOW_DURATION_MS);
                this.showHideAnimator.setStartDelay(0);
                this.showHideAnimator.start();
                break;
            default:
        }
    }

    /**
     * Mirror of show(): it cancels a fade-in, then fades from the current value to 0 over
     * duration, and leaves OUT and FADING_OUT alone.
     */
    public final void hide(int duration) {
        switch (this.animationState) {
            case ANIMATION_STATE_FADING_IN:
                this.showHideAnimator.cancel();
                // fall through
            case ANIMATION_STATE_IN:
                this.animationState = ANIMATION_STATE_FADING_OUT;
                this.showHideAnimator.setFloatValues((float) this.showHideAnimator.getAnimatedValue(), 0);
                this.showHideAnimator.setDuration(duration);
                this.showHideAnimator.start();
                break;
            default:
        }
    }

    /**
     * Removing before posting keeps at most one hide pending, so the latest delay replaces any
     * earlier one.
     */
    private void resetHideDelay(int delay) {
        this.recyclerView.removeCallbacks(this.hideRunnable);
        this.recyclerView.postDelayed(this.hideRunnable, delay);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The first frame with a nonzero size also lands here, because viewWidth and viewHeight
        // start at 0, so nothing is drawn on that frame.
        if (this.viewWidth != this.recyclerView.getWidth() || this.viewHeight != this.recyclerView.getHeight()) {
            this.viewWidth = this.recyclerView.getWidth();
            this.viewHeight = this.recyclerView.getHeight();
            // This is due to the different events ordering when keyboard is opened or retracted
            // vs rotate. Hence to avoid corner cases we just disable the scroller when size
            // changed, and wait until the scroll position is recomputed before showing it back.
            setState(STATE_HIDDEN);
            return;
        }
        // Bars are drawn while fading in or out as well as when fully in; the animator supplies
        // their opacity.
        if (this.animationState != ANIMATION_STATE_OUT) {
            if (this.needVertical) {
                drawVerticalScrollbar(canvas);
            }
            if (this.needHorizontal) {
                drawHorizontalScrollbar(canvas);
            }
        }
    }

    /**
     * Example: viewWidth 1080, thumb width 24, center 500 and height 100 give left 1056 and top
     * 450. Each translate is undone afterwards, so the canvas leaves in the state it arrived.
     */
    private void drawVerticalScrollbar(Canvas canvas) {
        int left = this.viewWidth - this.verticalThumbWidth;
        int top = this.verticalThumbCenter - this.verticalThumbHeight / 2;
        this.verticalThumbDrawable.setBounds(0, 0, this.verticalThumbWidth, this.verticalThumbHeight);
        this.verticalTrackDrawable.setBounds(0, 0, this.verticalTrackWidth, this.viewHeight);
        // In RTL the track stays at x 0. The thumb is mirrored by translating by its width and
        // scaling x by -1, so it lands flipped in the left strip; the inverse steps then run in
        // reverse order.
        if (isLayoutRTL()) {
            this.verticalTrackDrawable.draw(canvas);
            canvas.translate(this.verticalThumbWidth, top);
            canvas.scale(-1, 1);
            this.verticalThumbDrawable.draw(canvas);
            canvas.scale(-1, 1);
            canvas.translate(-this.verticalThumbWidth, -top);
        } else {
            canvas.translate(left, 0);
            this.verticalTrackDrawable.draw(canvas);
            canvas.translate(0, top);
            this.verticalThumbDrawable.draw(canvas);
            canvas.translate(-left, -top);
        }
    }

    /**
     * The track spans the full width along the bottom, and the thumb starts at its center minus
     * half its width; for example, center 300 and width 200 give left 200.
     */
    private void drawHorizontalScrollbar(Canvas canvas) {
        int top = this.viewHeight - this.horizontalThumbHeight;
        int left = this.horizontalThumbCenter - this.horizontalThumbWidth / 2;
        this.horizontalThumbDrawable.setBounds(0, 0, this.horizontalThumbWidth, this.horizontalThumbHeight);
        this.horizontalTrackDrawable.setBounds(0, 0, this.viewWidth, this.horizontalTrackHeight);
        canvas.translate(0, top);
        this.horizontalTrackDrawable.draw(canvas);
        canvas.translate(left, 0);
        this.horizontalThumbDrawable.draw(canvas);
        canvas.translate(-left, -top);
    }

    /**
     * Claiming an event keeps the list from handling it. While VISIBLE, only an ACTION_DOWN on a
     * thumb is claimed, and that press also starts the drag. While DRAGGING, every event is
     * claimed; while HIDDEN, none is.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent ev) {
        final boolean handled;
        if (this.state == STATE_VISIBLE) {
            boolean insideVerticalThumb = isPointInsideVerticalThumb(ev.getX(), ev.getY());
            boolean insideHorizontalThumb = isPointInsideHorizontalThumb(ev.getX(), ev.getY());
            if (ev.getAction() == MotionEvent.ACTION_DOWN && (insideVerticalThumb || insideHorizontalThumb)) {
                if (insideHorizontalThumb) {
                    this.dragState = DRAG_X;
                    this.horizontalDragX = (int) ev.getX();
                } else if (insideVerticalThumb) {
                    this.dragState = DRAG_Y;
                    this.verticalDragY = (int) ev.getY();
                }
                setState(STATE_DRAGGING);
                handled = true;
            } else {
                handled = false;
            }
        } else {
            handled = this.state == STATE_DRAGGING;
        }
        return handled;
    }

    /**
     * A press on a thumb starts a drag, as in onInterceptTouchEvent. A release while dragging
     * returns to VISIBLE, which schedules the 1200 ms hide. A move while dragging scrolls along
     * the chosen axis.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent me) {
        if (this.state == STATE_HIDDEN) {
            return;
        }
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            boolean insideVerticalThumb = isPointInsideVerticalThumb(me.getX(), me.getY());
            boolean insideHorizontalThumb = isPointInsideHorizontalThumb(me.getX(), me.getY());
            if (insideVerticalThumb || insideHorizontalThumb) {
                if (insideHorizontalThumb) {
                    this.dragState = DRAG_X;
                    this.horizontalDragX = (int) me.getX();
                } else if (insideVerticalThumb) {
                    this.dragState = DRAG_Y;
                    this.verticalDragY = (int) me.getY();
                }
                setState(STATE_DRAGGING);
            }
        } else if (me.getAction() == MotionEvent.ACTION_UP && this.state == STATE_DRAGGING) {
            this.verticalDragY = 0;
            this.horizontalDragX = 0;
            setState(STATE_VISIBLE);
            this.dragState = DRAG_NONE;
        } else if (me.getAction() == MotionEvent.ACTION_MOVE && this.state == STATE_DRAGGING) {
            // Fades the bars back in if they are fading or faded; in IN it does nothing.
            show();
            if (this.dragState == DRAG_X) {
                horizontalScrollTo(me.getX());
            }
            if (this.dragState == DRAG_Y) {
                verticalScrollTo(me.getY());
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Clamps y into the track range and ignores moves under 2 px from the thumb center. Otherwise
     * it scrolls by scrollTo's share of the drag and stores y as the next origin, even when
     * scrollTo returned 0.
     */
    private void verticalScrollTo(float y) {
        final int[] scrollbarRange = getVerticalRange();
        y = Math.max(scrollbarRange[0], Math.min(scrollbarRange[1], y));
        if (Math.abs(this.verticalThumbCenter - y) < 2) {
            return;
        }
        int scrollingBy = scrollTo(this.verticalDragY, y, scrollbarRange,
                this.recyclerView.computeVerticalScrollRange(), this.recyclerView.computeVerticalScrollOffset(), this.viewHeight);
        if (scrollingBy != 0) {
            this.recyclerView.scrollBy(0, scrollingBy);
        }
        this.verticalDragY = y;
    }

    /**
     * Horizontal counterpart of verticalScrollTo: it clamps x and scrolls the list sideways.
     */
    private void horizontalScrollTo(float x) {
        final int[] scrollbarRange = getHorizontalRange();
        x = Math.max(scrollbarRange[0], Math.min(scrollbarRange[1], x));
        if (Math.abs(this.horizontalThumbCenter - x) < 2) {
            return;
        }
        int scrollingBy = scrollTo(this.horizontalDragX, x, scrollbarRange,
                this.recyclerView.computeHorizontalScrollRange(), this.recyclerView.computeHorizontalScrollOffset(), this.viewWidth);
        if (scrollingBy != 0) {
            this.recyclerView.scrollBy(scrollingBy, 0);
        }
        this.horizontalDragX = x;
    }

    /**
     * Scales the drag distance, as a fraction of the track length, to the scrollable distance.
     * Example: a track from 16 to 984 is 968 long, so dragging from 100 to 196 gives 96/968, about
     * 0.099. With scrollRange 5000 and viewLength 1000 the scrollable distance is 4000, so the
     * list scrolls 396 px. If offset plus that would go below 0 or reach 4000, it returns 0 and
     * the whole step is dropped.
     */
    private int scrollTo(float oldDragPos, float newDragPos, int[] scrollbarRange, int scrollRange,
            int scrollOffset, int viewLength) {
        int scrollbarLength = scrollbarRange[1] - scrollbarRange[0];
        // A zero-length track, where margins meet, would make the fraction a division by zero, so
        // nothing scrolls.
        if (scrollbarLength == 0) {
            return 0;
        }
        float percentage = ((newDragPos - oldDragPos) / (float) scrollbarLength);
        int totalPossibleOffset = scrollRange - viewLength;
        int scrollingBy = (int) (percentage * totalPossibleOffset);
        int absoluteOffset = scrollOffset + scrollingBy;
        if (absoluteOffset < totalPossibleOffset && absoluteOffset >= 0) {
            return scrollingBy;
        }
        return 0;
    }

    /**
     * The hit box is the bar's full strip across, at the right edge or at the left in RTL, and the
     * thumb's span along it. The ends are inclusive, and half the height is rounded down.
     */
    public final boolean isPointInsideVerticalThumb(float x, float y) {
        return (isLayoutRTL() ? x <= this.verticalThumbWidth : x >= this.viewWidth - this.verticalThumbWidth)
                && y >= this.verticalThumbCenter - this.verticalThumbHeight / 2
                && y <= this.verticalThumbCenter + this.verticalThumbHeight / 2;
    }

    /**
     * The hit box is the bottom strip of horizontalThumbHeight and the thumb's span along x, with
     * inclusive ends.
     */
    public final boolean isPointInsideHorizontalThumb(float x, float y) {
        return (y >= this.viewHeight - this.horizontalThumbHeight)
                && x >= this.horizontalThumbCenter - this.horizontalThumbWidth / 2
                && x <= this.horizontalThumbCenter + this.horizontalThumbWidth / 2;
    }

    /** The track's range for the thumb's center, inside the margins. */
    private int[] getVerticalRange() {
        this.verticalRange[0] = this.margin;
        this.verticalRange[1] = this.viewHeight - this.margin;
        return this.verticalRange;
    }

    /**
     * Same rule as the vertical range, along x: from margin to viewWidth minus margin.
     */
    private int[] getHorizontalRange() {
        this.horizontalRange[0] = this.margin;
        this.horizontalRange[1] = this.viewWidth - this.margin;
        return this.horizontalRange;
    }
}
