/*
 * One RecyclerView scroll listener class serves several screens: kind picks the behavior and
 * target is cast to the matching type. On scroll-state changes it either detaches a one-shot
 * listener and schedules an update once scrolling stops, hides the search keyboard when dragging
 * starts, or freezes a category list while it scrolls. On scroll events it either recomputes
 * scrollbar thumbs or repositions a menu.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import yo.activity.guide.NewLandscapeFragment;
import yo.location.ui.mp.search.view.LocationSearchView;

public final class ScrollDispatcher extends ScrollListenerBase {
    public final int kind;
    public final Object target;

    public ScrollDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreScrollState(RecyclerView recyclerView, int newState) {}

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int i = this.kind;
        boolean frozen = true;
        Object obj = this.target;
        switch (i) {
            case 0:
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. The listener removes itself here, so
                // it acts once, and skips the update when the fragment is destroyed.
                if (newState == 0) {
                    recyclerView.removeOnScrollListener(this);
                    final FragmentHost transitionFragment = (FragmentHost) obj;
                    if (!transitionFragment.destroyed) {
                        transitionFragment.scheduleUpdate();
                    }
                    return;
                }
                return;
            case 1:
            default:
                return;
            case 2:
                LocationSearchView locationSearchView = (LocationSearchView) obj;
                // State 1 is SCROLL_STATE_DRAGGING; the keyboard is hidden only when its observed
                // value says it is visible.
                if (newState == 1 && ((Boolean) locationSearchView.keyboardVisible.value).booleanValue()) {
                    locationSearchView.hideKeyboard();
                    return;
                }
                return;
            case 3:
                return;
            case 4:
                RecyclerView categories = ((NewLandscapeFragment) obj).categories;
                if (categories == null) {
                    AppUtilsKt.throwUninitialized("categories");
                    throw null;
                }
                // The category list stays frozen during dragging and settling and unfreezes when
                // scrolling goes idle.
                if (newState == 0) {
                    frozen = false;
                }
                categories.setLayoutFrozen(frozen);
                return;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 1:
                ScrollBarController scrollBarController = (ScrollBarController) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int minimumRange = scrollBarController.minimumRange;
                int computeVerticalScrollRange = scrollBarController.recyclerView.computeVerticalScrollRange();
                int viewHeight = scrollBarController.viewHeight;
                // A bar is needed only when the content is larger than the view and the view is at
                // least minimumRange pixels.
                scrollBarController.needVertical = computeVerticalScrollRange - viewHeight > 0 && viewHeight >= minimumRange;
                int computeHorizontalScrollRange = scrollBarController.recyclerView.computeHorizontalScrollRange();
                int viewWidth = scrollBarController.viewWidth;
                boolean needHorizontal = computeHorizontalScrollRange - viewWidth > 0 && viewWidth >= minimumRange;
                scrollBarController.needHorizontal = needHorizontal;
                if (scrollBarController.needVertical || needHorizontal) {
                    if (scrollBarController.needVertical) {
                        float f = viewHeight;
                        // Thumb center is (view / 2 + offset) * view / range, and thumb size is
                        // view * view / range capped at the view. Height 500, range 2000 and
                        // offset 0 give center 62 and height 125, both truncated to whole pixels.
                        scrollBarController.verticalThumbCenter = (int) ((((f / 2.0f) + computeVerticalScrollOffset) * f) / computeVerticalScrollRange);
                        scrollBarController.verticalThumbHeight = Math.min(viewHeight, viewHeight * viewHeight / computeVerticalScrollRange);
                    }
                    if (scrollBarController.needHorizontal) {
                        float f2 = viewWidth;
                        scrollBarController.horizontalThumbCenter = (int) ((((f2 / 2.0f) + computeHorizontalScrollOffset) * f2) / computeHorizontalScrollRange);
                        scrollBarController.horizontalThumbWidth = Math.min(viewWidth, viewWidth * viewWidth / computeHorizontalScrollRange);
                    }
                    int state = scrollBarController.state;
                    // State is set to 1 only from 0 or 1, and any other state is left unchanged.
                    if (state == 0 || state == 1) {
                        scrollBarController.setState(1);
                        return;
                    }
                    return;
                }
                // With no bar needed, a nonzero state is reset to 0.
                if (scrollBarController.state != 0) {
                    scrollBarController.setState(0);
                    return;
                }
                return;
            case 2:
                return;
            case 3:
                LocationNavigationFragment locationNavigationFragment = (LocationNavigationFragment) this.target;
                int retryCount = locationNavigationFragment.retryCount;
                // The menu is repositioned only while retryCount is zero.
                if (retryCount == 0) {
                    locationNavigationFragment.updateMenuPosition();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
