/*
 * A view-model list of items whose dispose hook does nothing.
 */
package unnamed;

import java.util.ArrayList;

public final class DisposableList extends ViewModelBase {
    public final ArrayList items = new ArrayList();

    @Override
    public final void onDispose() {
    }
}
