package unnamed;

import java.util.ArrayList;

/**
 * A node of a Scene's dependency graph: it resolves (state 1) when all (requiresAll) or any of
 * its incoming dependencies have; then onResolved() does its work and its outgoing dependencies
 * fire, once or, with allowMultiple, every time (resolvedCount counts them).
 */
public abstract class DependencyNode {
    public int state;
    public ArrayList incoming;
    public ArrayList outgoing;
    public boolean requiresAll;
    public boolean allowMultiple;
    public int resolvedCount;

    public abstract void onResolved();
}
