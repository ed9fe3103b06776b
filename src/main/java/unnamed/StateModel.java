package unnamed;

import java.util.HashMap;

/**
 * A model's state values by key, with the listener told of them and the owner it is attached to.
 * Releasing it (ActionRunner4 case 2, which nothing constructs) drops the listener, marks it
 * released (Engine.release), detaches it from its owner (CrashReporter.detach) and empties the
 * values (AbstractState.clear).
 */
public final class StateModel extends HashMap {
    public Object listener;
    public Object owner;
    public boolean released;
}
