/*
 * A control that keeps a named content container scrolled by a CarouselScrollController, plus a
 * clip rectangle sized to the control's content. Activation validates the control, resizes the
 * clip when the content size changed, and then positions the content. Disposal detaches the
 * drag-end clip updater and the scroll helper.
 */
package unnamed;

public abstract class ScrollableContentContainer extends SizedControl {

    public final CarouselScrollController scrollHelper = new CarouselScrollController(this);
    public SizedControl contentContainer;
    public final FloatRect clipRect;
    public final DispatchListener clipRectUpdater;

    public ScrollableContentContainer() {
        SizedControl container = new SizedControl();
        container.setName("contentContainer");
        this.contentContainer = container;
        this.clipRect = new FloatRect();
        this.clipRectUpdater = new DispatchListener(this, 2);
    }

    public final void updateContentX() {
        float x = this.scrollHelper.getScrollX();
        // The x position is floored to a whole unit. In right-to-left locales it is shifted by
        // contentWidth: width 300 and scroll -40 give 260.
        this.contentContainer.setX((float)Math.floor(LocaleManager.rtl ? (double)(this.contentWidth + x) : x));
    }

    @Override
    public final void doDispose() {
        super.doDispose();
        CarouselScrollController scrollHelper = this.scrollHelper;
        // The listener is removed before the helper is detached and released.
        scrollHelper.onDragEnd.remove(this.clipRectUpdater);
        scrollHelper.detach();
        scrollHelper.release();
    }

    @Override
    public final void activate() {
        this.validate();
        FloatRect clipRect = this.clipRect;
        clipRect.setX(0.0F);
        clipRect.setY(0.0F);
        // Clip work, including the ancestor invalidation, runs only when the width or height
        // differs from contentWidth and contentHeight.
        if(clipRect.getWidth2() != this.contentWidth || clipRect.getHeight2() != this.contentHeight) {
            clipRect.setWidth(this.contentWidth);
            clipRect.setHeight(this.contentHeight);
            // The same FloatRect instance is cleared and then set again after being resized.
            this.setClipRect(null);
            this.setClipRect(clipRect);
            // The parent and grandparent are reached through requireParent; the great-grandparent
            // is invalidated only if that chain of parents exists.
            this.requireParent().invalidateWorldClipRect();
            this.requireParent().requireParent().invalidateWorldClipRect();
            GroupActor parent = this.parent;
            if (parent != null) {
                GroupActor grandParent = parent.parent;
                if (grandParent != null) {
                    GroupActor greatGrandParent = grandParent.parent;
                    if (greatGrandParent != null) {
                        greatGrandParent.invalidateWorldClipRect();
                    }
                }
            }
        }

        this.updateContentX();
    }
}
