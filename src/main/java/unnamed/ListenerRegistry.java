/*
 * Keeps an animation listener list that is only made when needed: addListener creates it on first
 * use. clearListeners empties it and drops it, so the next add starts a fresh list.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListenerRegistry {
    public ArrayList listeners;
    public boolean enabled;

    public final void addListener(AnimationListener listener) {
        ArrayList list = this.listeners;
        if (list == null) {
            list = new ArrayList();
            this.listeners = list;
        }
        list.add(listener);
    }

    public final void clearListeners() {
        ArrayList list = this.listeners;
        if (list != null) {
            list.clear();
        }
        this.listeners = null;
    }
}
