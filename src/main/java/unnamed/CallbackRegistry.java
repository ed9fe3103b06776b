/*
 * Holds a copy-on-write listener set and a volatile Context field that other threads can read.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class CallbackRegistry {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile android.content.Context activeCallback;

    public CallbackRegistry() {
    }
}
