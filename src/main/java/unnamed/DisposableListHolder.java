/*
 * Keeps a BottomMenuModel owner and an initially empty disposables list; onDispose is empty, so
 * disposal clears nothing here.
 */
package unnamed;

import java.util.ArrayList;

public final class DisposableListHolder extends ViewModelBase {
    public final ArrayList disposables;
    public final BottomMenuModel owner;

    public DisposableListHolder(BottomMenuModel bottomMenuModel) {
        this.owner = bottomMenuModel;
        this.disposables = new ArrayList();
    }

    @Override
    public final void onDispose() {
    }
}
