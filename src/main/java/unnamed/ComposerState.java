package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of a composition as its error context (ContextElement) reads it: the trace entries
 * recorded for it, and whether it records them (dirty); the same composition that
 * DispatchingThunk case 0 reads as a CompositionHost.
 */
public final class ComposerState extends CompositionHost {
    public final ArrayList entries = new ArrayList();
    public boolean dirty;

    public final List getEntries() {
        return this.entries;
    }
}
