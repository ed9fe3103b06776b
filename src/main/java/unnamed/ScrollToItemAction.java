/*
 * Scrolls a landscape card list in two steps. Kind 0 moves the linear layout so that position + 1
 * sits at the start edge with offset 0, then hands a kind 1 copy to postToView. Kind 1 scrolls the
 * item to the bottom and then calls onDone.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToItemAction implements NoArgAction {
    
    public final int kind;
    
    public final LandscapeCardFragment listHost;
    
    public final int position;
    
    public final NoArgAction onDone;
    
    
    public ScrollToItemAction(LandscapeCardFragment listHost, int position, NoArgAction onDone, int i) {
        this.kind = i;
        this.listHost = listHost;
        this.position = position;
        this.onDone = onDone;
    }
    
    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (kind) {
            default:
                this.listHost.scrollItemToTheBottom(this.position);
                this.onDone.invoke();
                return unitValue;
            case 0:
                RecyclerView.LayoutManager layoutManager = this.listHost.getRecyclerView().getLayoutManager();
                // getClass throws if no layout manager is set, and the cast requires a
                // LinearLayoutManager.
                layoutManager.getClass();
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                linearLayoutManager.scrollToPositionWithOffset(this.position + 1, 0);
                // The second step is handed to postToView rather than run here.
                EasingBase.postToView(this.listHost.getRecyclerView(), new ScrollToItemAction(this.listHost, this.position, this.onDone, 1));
                return unitValue;
        }
    }
}
