package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.firebase.installations.FirebaseInstallations;

/**
 * Posts a call with a target and a flag; kind 0 and 1 go to FirebaseInstallations, any other kind
 * to ViewUtils with a View target.
 */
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
        switch (i) {
            case 0:
                FirebaseInstallations.c((FirebaseInstallations) obj, z);
                return;
            case 1:
                FirebaseInstallations.b((FirebaseInstallations) obj, z);
                return;
            default:
                ViewUtils.a((View) obj, z);
                return;
        }
    }
}
