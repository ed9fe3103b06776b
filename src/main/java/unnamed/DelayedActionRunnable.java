/*
 * A Runnable that stores a kind, a target and a flag, then calls one of three library lambdas
 * through LibraryLambdas.call, chosen by kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.firebase.installations.FirebaseInstallations;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public DelayedActionRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        // Kinds 0 and 1 call the FirebaseInstallations token and registration lambdas, with the
        // target as receiver. Any other kind casts the target to a View and calls the ViewUtils
        // keyboard lambda with a null receiver.
        switch (i) {
            case 0:
                LibraryLambdas.call(FirebaseInstallations.class, "lambda$getToken$2", obj, z);
                return;
            case 1:
                LibraryLambdas.call(FirebaseInstallations.class, "lambda$doRegistrationOrRefresh$3", obj, z);
                return;
            default:
                LibraryLambdas.call(ViewUtils.class, "lambda$requestFocusAndShowKeyboard$0", null, (View) obj, z);
                return;
        }
    }
}
