package yo.app;

import unnamed.AbstractHost;
import unnamed.AlertBuilder;
import unnamed.HostApp;
import unnamed.WaitDialog;

/**
 * The window's bridge to the platform's own UI: wait dialogs and alerts, beside the host
 * operations of AbstractHost.
 */
public abstract class NativeUi extends AbstractHost {

    public NativeUi(HostApp app) {
        super(app);
    }

    public abstract WaitDialog createWaitDialog();

    public abstract AlertBuilder createAlert();
}
