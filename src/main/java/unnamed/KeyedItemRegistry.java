/*
 * Caches SoundStream objects by string key for a subclass that must be a SoundEffect2, since
 * several methods cast this to it. Creating and disposing items checks the thread of the engine
 * handler captured at construction, while the active-state change and the final cleanup are posted
 * to the main loop.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class KeyedItemRegistry {
    public final SoundManager parent;
    public boolean active;
    public boolean enabled;
    public final HashMap itemsByName;
    public boolean disposed;
    public final CallbackScheduler handler;
    /**
     * When false, getOrCreateItem makes a new item that the registry neither keeps nor disposes:
     * the caller owns it (MorozRideThroughScene's bells and the ocean tracks set it before create).
     */
    public boolean cacheEnabled = true;

    public KeyedItemRegistry(SoundManager parent) {
        super();
        this.parent = parent;
        this.enabled = true;
        this.itemsByName = new HashMap();

        // Construction needs a current engine scheduler or throws IllegalStateException; that
        // scheduler's thread is the one checked later.
        CallbackScheduler handler = EngineLocator.current();
        if (handler != null) {
            this.handler = handler;
        } else
            throw new IllegalStateException("Required value was null.".toString());
    }

    /**
     * Marks the registry disposed, disposes and clears the cached streams, checks the handler
     * thread, clears the subclass's streams, then posts a TaskInvoker to the main loop.
     */
    public final void dispose() {
        this.disposed = true;
        HashMap items = this.itemsByName;
        Iterator it = items.values().iterator();
        while (it.hasNext()) {
            SoundStream item = (SoundStream) it.next();
            item.dispose();
        }
        items.clear();

        SoundEffect2 self = (SoundEffect2) this;
        ((ThreadBoundObject) self.handler).checkThread();

        HashMap map = self.itemsByName;
        Iterator it2 = map.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            ((SoundStream) entry.getValue()).dispose();
        }
        map.clear();
        self.streams.clear();
        EngineLocator.main().post(new TaskInvoker(self, 10));
    }

    /**
     * With caching on, the first request for a key creates and stores a stream, and later requests
     * for that key return the same one.
     */
    public final SoundStream getOrCreateItem(String key) {
        ((ThreadBoundObject) this.handler).checkThread();
        if (!this.cacheEnabled) {
            return new SoundStream((SoundEffect2) this, key);
        }

        HashMap items = this.itemsByName;
        SoundStream item = (SoundStream) items.get(key);
        if (item == null) {
            SoundEffect2 key0 = (SoundEffect2) this;
            item = new SoundStream(key0, key);
            items.put(key, item);
        }
        return item;
    }

    public abstract void updateItem(String key, float ingage, float peak, int pitch);

    /** The sound users' name for updateItem: plays the sound by id with volume, pan and loop count. */
    public void play(String soundId, float volume, float pan, int loops) {
        updateItem(soundId, volume, pan, loops);
    }

    /**
     * Posts only on a real change, so setting the same value twice posts once.
     */
    public final void setActive(boolean value) {
        if (this.active == value) {
            return;
        }
        this.active = value;
        SoundEffect2 self = (SoundEffect2) this;
        EngineLocator.main().post(new StateUpdateAction2(self, value, 2));
    }
}
