package unnamed;

import android.os.Handler;

import java.util.ArrayList;

/**
 * The cascading menu popup's state that its item hover listener (TaggedDispatcher) works on: the
 * handler that delays submenu updates, the showing menus (MenuEntry, outermost first) and the
 * flag that closes a menu without its exit animation.
 */
public final class MenuHost {
    public final Handler handler = new Handler();
    public final ArrayList items = new ArrayList();
    public boolean closeImmediately;
}
