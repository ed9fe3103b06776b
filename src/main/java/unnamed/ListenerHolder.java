package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder {
    public int type;
    public boolean retain;
    public Object owner;
    public final CopyOnWriteArrayList listeners;
    public NoArgAction handler;

    /**
     * sticky sets retain; the ScopeInitializer (callback lambda) form is sticky and the fragment form is not.
     */
    public ListenerHolder(boolean sticky) {
        this.retain = sticky;
        this.listeners = new CopyOnWriteArrayList();
    }

    public ListenerHolder(androidx.fragment.app.FragmentManager owner) {
        this(false);
        this.type = 0;
        this.owner = owner;
    }

    public ListenerHolder(ScopeInitializer owner) {
        this(true);
        this.type = 1;
        this.owner = owner;
    }
}
