package unnamed;

import android.view.View;

public final class ProgressAnimationDrawable extends ScaleFocusAnimator {
    public ViewHolderItem stateHolder;

    @Override // unnamed.ScaleFocusAnimator
    public final void setProgress(float progress) {
        ViewHolderItem holder = this.stateHolder;
        if (holder.type instanceof TabItemAction) {
            TabItemAction action = (TabItemAction) holder.type;
            TabItem tabItem = (TabItem) holder.itemContent;
            tabItem.progress = progress;
            action.update(tabItem);
        }
        super.setProgress(progress);
    }

    public ProgressAnimationDrawable(int duration, float startTime, View view) {
        super(duration, startTime, view);
    }
}
