package unnamed;

import yo.app.NativeUi;

/**
 * The native UI as the window's posted landscape actions reach it (TaskCallback cases 3, 4 and
 * the landscape setup case): whether its host has finished, after which nothing is started.
 */
public abstract class HostState extends NativeUi {

    public HostState(HostApp app) {
        super(app);
    }

    /** Whether the host window has finished (been disposed). */
    public abstract boolean isFinished();
}
