/*
 * Watches a path with FileObserver event mask 128 and hands each event's path string to every
 * listener in turn. The copy-on-write list lets listeners be added or removed while an event is
 * being delivered.
 */
package unnamed;

import android.os.FileObserver;

import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FileChangeObserver extends FileObserver {
    public static final Object lock = new Object();
    public static final LinkedHashMap instances = new LinkedHashMap();
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    @Override
    public final void onEvent(int i, String str) {
        for (ScopeInitializer invoke : (CopyOnWriteArrayList<ScopeInitializer>) this.listeners) {
            invoke.invoke(str);
        }
    }

    public FileChangeObserver(String str) {
        super(str, 128);
    }
}
