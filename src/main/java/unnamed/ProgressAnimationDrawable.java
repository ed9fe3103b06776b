/*
 * A ScaleFocusAnimator whose progress also drives a selection level. When the holder's type is a
 * LayoutPresenter, each progress value is stored as the item's selectLevel and pushed to the
 * presenter. The base class then handles the progress.
 */
package unnamed;

import android.view.View;

public final class ProgressAnimationDrawable extends ScaleFocusAnimator {
    public ViewHolderItem stateHolder;

    @Override // unnamed.ScaleFocusAnimator
    public final void setProgress(float progress) {
        ViewHolderItem holder = this.stateHolder;
        // stateHolder must be set before the first setProgress call, or this dereference fails.
        // Other holder types only get the base behaviour.
        if (holder.type instanceof LayoutPresenter) {
            LayoutPresenter action = (LayoutPresenter) holder.type;
            LayoutPresenterHolder tabItem = (LayoutPresenterHolder) holder.itemContent;
            tabItem.selectLevel = progress;
            action.setSelectLevel(tabItem, tabItem.selectLevel);
        }
        super.setProgress(progress);
    }

    public ProgressAnimationDrawable(int duration, float startTime, View view) {
        super(duration, startTime, view);
    }
}
