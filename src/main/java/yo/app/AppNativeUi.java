package yo.app;

import unnamed.AndroidWindow;
import unnamed.HostState;

/**
 * The native UI of an Android window; host is the window it serves.
 */
public abstract class AppNativeUi extends HostState {
    public final AndroidWindow host;

    public AppNativeUi(AndroidWindow window) {
        super(window);
        this.host = window;
    }

    /** The window has finished once it is disposed (YoWindowApp.dispose3 sets the flag first). */
    @Override
    public final boolean isFinished() {
        return this.host.disposed;
    }
}
