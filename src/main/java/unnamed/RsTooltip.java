/*
 * Tooltip container that points at an optional anchor, fades in and out by animating alpha, and
 * places itself above or below that anchor inside stage margins. wantsVisible holds the request
 * and updateVisibility combines it with the anchor's visibility to drive one fade animator, built
 * lazily per stage session. doStageAdded builds the text field (fontStyle must be set first),
 * starts an optional timeout timer and subscribes listeners; doStageRemoved undoes all of this,
 * detaches the tooltip and fires visibleChangeKeys with logTag. A finished fade-out, or hide with
 * a hidden anchor, detaches the tooltip and so leads to doStageRemoved.
 */
package unnamed;

import java.util.HashMap;

public final class RsTooltip extends SkinnedContainer {
    /**
     * Reason the tooltip went away; onTargetAction sets it to 2 before hiding.
     */
    public int state;
    /**
     * Must be assigned before updatePosition runs, which throws otherwise; an AlignedLayout skin
     * also gets an arrow position.
     */
    public GroupActor tooltipSkin;
    public String text;
    /**
     * Null until doStageAdded builds it, so setText before that only stores the text.
     */
    public OverlayContainer textField;
    public TextStyle fontStyle;
    /**
     * Built on first use by updateVisibility and cancelled and dropped by doStageRemoved.
     */
    public PropertyAnimator fadeAnimation;
    /**
     * Timer started only when timeoutMs is not -1; its ticks go to followListener.
     */
    public RsTimer followAnimation;
    /**
     * When set, the tooltip is shown only while this anchor is visible.
     */
    public LabeledButton anchorTarget;
    public boolean wantsVisible;
    public final Signal visibleChangeKeys;
    public final String tooltipKey;
    public final EventWrapper logTag;
    /**
     * updatePosition accepts only 3 (above the anchor) and 4 (below, the default).
     */
    public int align;
    /**
     * padding, margin and arrowOffset are in density-independent units and are multiplied by the
     * stage density where used.
     */
    public final int padding;
    public int margin;
    public final int arrowOffset;
    public final long fadeDurationMs;
    /**
     * -1 means no timeout timer is started.
     */
    public long timeoutMs;
    /**
     * The three handlers share one class and differ by index: 0 for motion, 2 for timer ticks, 1
     * for anchor visibility.
     */
    public final StateEventHandler motionListener;
    public final StateEventHandler followListener;
    public final StateEventHandler visibleListener;

    public RsTooltip(String tooltipKey) {
        super(null);
        this.visibleChangeKeys = new Signal(false);
        this.tooltipKey = tooltipKey;
        this.logTag = new EventWrapper("RsTooltip");
        this.align = 4;
        this.padding = 8;
        this.margin = 8;
        this.arrowOffset = 2;
        this.fadeDurationMs = 1000L;
        this.timeoutMs = -1L;
        // Starts hidden and fully transparent, so the first show fades in from alpha 0.
        setVisible(false);
        setAlpha(0.0f);
        setInteractive(true);
        this.motionListener = new StateEventHandler(this, 0);
        this.followListener = new StateEventHandler(this, 2);
        this.visibleListener = new StateEventHandler(this, 1);
    }

    // Changes visibility without the alpha reset done by setVisible
    public static final void applySuperVisible(RsTooltip tooltip, boolean visible) {
        tooltip.super$setVisible(visible);
    }

    public final void hide() {
        // With no anchor or a visible one, updateVisibility fades out and the animator's end
        // listener later detaches the tooltip.
        this.wantsVisible = false;
        DisplayObject anchor = this.anchorTarget;
        if (anchor != null && !anchor.isVisible()) {
            GroupActor parent = this.parent;
            boolean wasOnStage = isOnStage();
            if (parent != null) {
                parent.removeChild(this);
            }
            // doStageRemoved already notified listeners if the removal took the tooltip off the stage.
            if (!wasOnStage || isOnStage()) {
                this.visibleChangeKeys.dispatch(this.logTag);
            }
            return;
        }
        updateVisibility();
    }

    /**
     * The anchor was pressed: hides with reason 2 (the state a tap on the tooltip gives), which
     * the guides read as "the target was used".
     */
    public final void onTargetAction() {
        // Reason 2 is recorded before hide so it is already set when removal notifies
        // visibleChangeKeys.
        this.state = 2;
        hide();
    }

    /**
     * Worked case, density 2 and margin 8 (edge 16): an anchor at x 100 with width 40 and a
     * tooltip 60 wide gives x = 20 + 100 - 30 = 90; with align 4 y is the anchor's bottom plus 4
     * px and the arrow height for an AlignedLayout skin. x and y are then clamped into the stage
     * minus the edge on each side.
     */
    public final void updatePosition(FloatRect anchor) {
        Stage stage = requireStage();
        float density = stage.getMetrics().getDensity();
        int edge = (int) (this.margin * density);
        // Validating first makes width and height reflect the current text before they are used.
        validate();
        float anchorX = anchor.getX();
        int x = (int) (anchor.getWidth() / 2.0f + anchorX - width / 2.0f);
        GroupActor skin = this.tooltipSkin;
        if (skin == null) {
            LangUtils.throwUninitialized("_tooltipSkin");
            throw null;
        }
        int currentAlign = this.align;
        int offset = this.arrowOffset;
        int y;
        if (currentAlign != 3) {
            if (currentAlign != 4) {
                // Any other align is a check failure and leaves the position unchanged.
                Checks.fail(TextFormat.appendInt(currentAlign, "Unexpected align="));
                return;
            }
            float anchorY = anchor.getY();
            y = (int) (anchor.getHeight() + anchorY);
            if (skin instanceof AlignedLayout) {
                y += (int) (offset * density + ((AlignedLayout) skin).target.getHeight());
            }
        } else {
            // Align 3 puts the tooltip's bottom at the anchor's top, raised further by the arrow
            // gap and height.
            y = (int) (anchor.getY() - height);
            if (skin instanceof AlignedLayout) {
                y -= (int) (offset * density + ((AlignedLayout) skin).target.getHeight());
            }
        }
        // The low clamp runs before the high one, so on a stage too narrow or short for the
        // tooltip the high bound (maxX or maxY) wins.
        if (x < edge) {
            x = edge;
        }
        float freeWidth = stage.width - width;
        float edgeSize = edge;
        int maxX = (int) (freeWidth - edgeSize);
        if (x > maxX) {
            x = maxX;
        }
        int top = edge;
        if (y >= edge) {
            top = y;
        }
        int maxY = (int) (stage.height - height - edgeSize);
        int clampedY = top > maxY ? maxY : top;
        float left = x;
        setX(left);
        setY(clampedY);
        if (skin instanceof AlignedLayout) {
            // The arrow is kept over the anchor's centre but at least 20 units in from either
            // side; e.g. density 1, width 200, centre 120, left 90 gives 30. On a tooltip narrower
            // than 40 units the outer max wins and the arrow sits at 20 units.
            float minArrowOffset = 20.0f * density;
            float anchorLeft = anchor.getX();
            float anchorCenter = anchor.getWidth() / 2.0f + anchorLeft;
            AlignedLayout layout = (AlignedLayout) skin;
            float arrowX = Math.max(minArrowOffset, Math.min(anchorCenter - left, Math.max(0.0f, width - minArrowOffset)));
            // The layout is invalidated only when offset or align really changes.
            if (layout.offsetX != arrowX) {
                layout.offsetX = arrowX;
                layout.invalidateLayout();
            }
            int newAlign = this.align;
            if (layout.align != newAlign) {
                layout.align = newAlign;
                layout.invalidateLayout();
            }
        }
    }

    public final void setText(String text) {
        // Setting the same text is a no-op; new text invalidates layout and reaches the label only
        // once the field exists.
        if (!LangUtils.areEqual(this.text, text)) {
            this.text = text;
            invalidate();
            OverlayContainer field = this.textField;
            if (field != null) {
                field.setLabel(this.text);
            }
        }
    }

    public final void updateVisibility() {
        boolean show = this.wantsVisible;
        DisplayObject anchor = this.anchorTarget;
        if (anchor != null) {
            // The effective request is wantsVisible and, when there is an anchor, that anchor
            // being visible.
            if (show && anchor.isVisible()) {
                show = true;
            } else {
                show = false;
            }
            // A hidden anchor cancels any fade and snaps the tooltip invisible (alpha 0) without
            // detaching it.
            if (!anchor.isVisible()) {
                PropertyAnimator running = this.fadeAnimation;
                if (running != null && running.isRunning()) {
                    running.cancelAnimation();
                }
                setVisible(false);
                return;
            }
        }
        // Already hidden and staying hidden needs no animation.
        if (!super.isVisible() && !show) {
            return;
        }
        // A running fade is cancelled so the new target replaces it.
        PropertyAnimator running = this.fadeAnimation;
        if (running != null && running.isRunning()) {
            running.cancelAnimation();
        }
        PropertyAnimator animator = this.fadeAnimation;
        if (animator == null) {
            // Created once per stage session: it animates the "alpha" property over
            // fadeDurationMs.
            ViewPropertyAccessor2 accessor = new ViewPropertyAccessor2("alpha", 0);
            animator = new PropertyAnimator(this, accessor);
            animator.setDuration(this.fadeDurationMs);
            this.fadeAnimation = animator;
            // A finished fade-out (alpha 0) takes the tooltip off the screen.
            animator.addListener(new AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(ListenerRegistry animation) {
                    if (RsTooltip.this.getAlpha() == 0.0F) {
                        // Uses the superclass setter so alpha is not touched again by the
                        // override.
                        applySuperVisible(RsTooltip.this, false);
                        // A faded-out hide request detaches the tooltip (doStageRemoved notifies
                        // visibleChangeKeys), as hide() does at once for a hidden anchor.
                        GroupActor parent = RsTooltip.this.parent;
                        if (!RsTooltip.this.wantsVisible && parent != null) {
                            parent.removeChild(RsTooltip.this);
                        }
                    }
                }
            });
        }
        // Target alpha is 1 to show and 0 to hide.
        animator.setFloatValues(show ? 1.0f : 0.0f);
        if (show) {
            // Shown before fading in so the fade is visible; a fade-out stays visible until the
            // end listener hides it.
            super.setVisible(true);
        }
        animator.startAnimation();
    }

    @Override
    public final void doStageAdded() {
        super.doStageAdded();
        float density = requireStage().getMetrics().getDensity();
        TextStyle style = this.fontStyle;
        if (style == null) {
            // fontStyle must be assigned before the tooltip reaches the stage.
            LangUtils.throwUninitialized("fontStyle");
            throw null;
        }
        HashMap registry = Stage.instancesByThread;
        SelectionHolder font = Engine.getInstance().getDefaultFont();
        TextField styledFont = new TextField(font, style);
        OverlayContainer overlayContainer = new OverlayContainer(null, styledFont);
        ColumnLayout layout = (ColumnLayout) overlayContainer.layout;
        int padding = this.padding;
        // Padding is scaled by density, e.g. 8 at density 2 gives 16.
        layout.setPadding(padding * density);
        String str = this.text;
        if (str != null) {
            overlayContainer.setLabel(str);
        }
        overlayContainer.validate();
        setContent(overlayContainer);
        if (!Float.isNaN(getMaxWidth())) {
            // Text wraps inside the padding on both sides, e.g. max width 300, padding 8 and
            // density 2 leave 268.
            float wrapWidth = getMaxWidth() - padding * 2 * density;
            overlayContainer.label.setMaxWidth(wrapWidth);
        }
        this.textField = overlayContainer;
        long timeout = this.timeoutMs;
        // The timer runs only for a set timeout and is kept so doStageRemoved can unhook it.
        if (timeout != -1L) {
            RsTimer timer = new RsTimer(timeout, 1);
            timer.onTick.add(this.followListener);
            timer.start();
            this.followAnimation = timer;
        }
        DisplayObject anchor = this.anchorTarget;
        if (anchor != null) {
            // Anchor visibility changes reach visibleListener only while the tooltip is on the
            // stage.
            Signal onVisibleChange = anchor.getOnVisibleChange();
            if (onVisibleChange != null) {
                onVisibleChange.add(this.visibleListener);
            }
        }
        getOnMotion().add(this.motionListener);
    }

    @Override
    public final void doStageRemoved() {
        getOnMotion().remove(this.motionListener);
        RsTimer timer = this.followAnimation;
        if (timer != null) {
            Signal onTick = timer.onTick;
            if (onTick != null) {
                onTick.remove(this.followListener);
            }
        }
        this.followAnimation = null;
        PropertyAnimator animator = this.fadeAnimation;
        if (animator != null) {
            // Cancelling and clearing listeners before dropping the animator stops the end
            // listener from acting on a detached tooltip; the next updateVisibility builds a new
            // one.
            animator.cancelAnimation();
            animator.clearListeners();
            this.fadeAnimation = null;
        }
        super.doStageRemoved();
        DisplayObject anchor = this.anchorTarget;
        if (anchor != null) {
            Signal onVisibleChange = anchor.getOnVisibleChange();
            if (onVisibleChange != null) {
                onVisibleChange.remove(this.visibleListener);
            }
        }
        GroupActor parent = this.parent;
        if (parent != null) {
            parent.removeChild(this);
        }
        // Fires on every removal, which is why hide only dispatches itself when removal did not
        // take the tooltip off the stage.
        this.visibleChangeKeys.dispatch(this.logTag);
    }

    @Override
    public final String getStyleName() {
        // The key given at construction serves as the style name.
        return this.tooltipKey;
    }

    @Override
    public final void setVisible(boolean z) {
        // Visibility and alpha move together here (visible means alpha 1), so fades go through the
        // superclass setter to keep their alpha.
        super.setVisible(z);
        setAlpha(z ? 1.0f : 0.0f);
    }

    /**
     * Bridge that lets the static applySuperVisible reach the superclass setter past this
     * override.
     */
    private void super$setVisible(boolean visible) {
        super.setVisible(visible);
    }
}
