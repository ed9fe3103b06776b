/*
 * Runnable that runs one of two CrashlyticsCore initialization steps later: it keeps the core,
 * settings provider and a mode, and run passes the class, a method name and both objects to
 * LibraryLambdas.call.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsTask implements Runnable {
    public final int mode;
    public final CrashlyticsCore core;
    public final SettingsProvider settingsProvider;

    public CrashlyticsTask(CrashlyticsCore core, SettingsProvider settingsProvider, int mode) {
        this.mode = mode;
        this.core = core;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SettingsProvider settingsProvider = this.settingsProvider;
        CrashlyticsCore core = this.core;
        // Mode 0 selects the background-initialization method; every other value falls to the
        // default branch and selects the synchronous finish-init method.
        switch (mode) {
            case 0:
                LibraryLambdas.call(CrashlyticsCore.class, "lambda$doBackgroundInitializationAsync$0", core, settingsProvider);
                return;
            default:
                LibraryLambdas.call(CrashlyticsCore.class, "lambda$finishInitSynchronously$9", core, settingsProvider);
                return;
        }
    }
}
