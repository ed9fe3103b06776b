package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A composition as its error trace reads it (DispatchingThunk case 0, the trace a failing
 * remembered coroutine scope attaches): its slot table (target), the trace frames of the
 * compositions above it (getScopes), which follow its own, and its parent.
 */
public abstract class CompositionHost {
    /** The composition's slot table. */
    public ActionTarget target;
    /** The composition context this composition runs under, or null for a root. */
    public Object parentScope;
    /** The trace frames of the compositions above this one. */
    public final ArrayList scopes = new ArrayList();

    public List getScopes() {
        return this.scopes;
    }
}
