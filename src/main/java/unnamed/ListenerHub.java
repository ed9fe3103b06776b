/*
 * Plain holder of listener state: a thread-local, a map, a list, a frame action bound to this hub,
 * a dirty flag and an owner.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerHub {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
    public final androidx.collection.SimpleArrayMap map = new androidx.collection.SimpleArrayMap(0);
    public final ArrayList list = new ArrayList<>();
    public final FrameAction handler = new FrameAction(this, 11);
    public boolean dirty = false;
    public BitmapBackupManager owner;
}
