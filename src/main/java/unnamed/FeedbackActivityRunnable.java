/*
 * A Runnable that calls one of two static FeedbackActivity methods on the stored activity. Kind 0
 * runs f; every other kind runs l.
 */
package unnamed;

import com.google.firebase.appdistribution.impl.FeedbackActivity;

public final class FeedbackActivityRunnable implements Runnable {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackActivityRunnable(FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void run() {
        int kind = this.kind;
        FeedbackActivity activity = this.activity;
        switch (kind) {
            case 0: {
                FeedbackActivity.f(activity);
                return;
            }
            default: {
                FeedbackActivity.l(activity);
                return;
            }
        }
    }
}
