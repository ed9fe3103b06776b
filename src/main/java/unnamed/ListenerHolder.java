package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerHolder implements EventHandler5 {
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

    /**
     * A listener of the given kind for its owner (TrainLandscape's: kind 1 its frame tick, kind 0
     * its trains' state changes): when it hears an event it runs the handler its owner set, if any.
     */
    public ListenerHolder(Object owner, int type) {
        this(false);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        NoArgAction handler = this.handler;
        if (handler != null) {
            handler.invoke();
        }
    }

    public ListenerHolder(ScopeInitializer owner) {
        this(true);
        this.type = 1;
        this.owner = owner;
    }
}
