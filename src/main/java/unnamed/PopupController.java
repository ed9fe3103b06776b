package unnamed;

import java.util.ArrayList;

/**
 * The window's popups: the window disposes of them all when it closes.
 */
public final class PopupController implements DisposableObject {
    public final ArrayList<Disposable> popups = new ArrayList<>();

    @Override
    public final void dispose() {
        for (Disposable popup : popups) {
            popup.dispose();
        }
        popups.clear();
    }
}
