package unnamed;

import java.util.ArrayList;

/** The target of TaskEventHandler2's case 19 (background request times), which nothing in the tree constructs. */
public abstract class BackgroundRequestLog {
    public final ArrayList timestamps = new ArrayList();
}
