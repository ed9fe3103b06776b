/*
 * Runnable that forwards a stored key and value, together with a CrashlyticsCore, to one of two
 * CrashlyticsCore lambda methods through LibraryLambdas.call, chosen by the kind code.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTask2 implements Runnable {

    public final int kind;
    public final String firstArg;
    public final String secondArg;
    public final CrashlyticsCore core;

    public CrashlyticsTask2(CrashlyticsCore core, final String prefKey, final String value, int i) {
        this.kind = i;
        this.core = core;
        this.firstArg = prefKey;
        this.secondArg = value;

    }

    @Override
    public final void run() {
        // Kind 0 targets the custom-key lambda; every other kind falls through to the internal-key
        // lambda, so no code is rejected.
        switch (this.kind) {
            case 0:
                LibraryLambdas.call(CrashlyticsCore.class, "lambda$setCustomKey$5", this.core, this.firstArg, this.secondArg);
                return;
            default:
                LibraryLambdas.call(CrashlyticsCore.class, "lambda$setInternalKey$7", this.core, this.firstArg, this.secondArg);
        }
    }
}
