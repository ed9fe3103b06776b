/*
 * Adapts one FeedbackActivity to three callback interfaces: task success, task failure and an
 * activity result. Each callback is forwarded to a static FeedbackActivity method, with the
 * activity as the first argument. Success values are cast to Void and results to ActivityResult
 * before forwarding.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appdistribution.impl.FeedbackActivity;

public final class FeedbackCallbacks implements androidx.activity.result.ActivityResultCallback, OnSuccessListener, OnFailureListener {
    public final FeedbackActivity activity;

    public FeedbackCallbacks(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        FeedbackActivity.n(this.activity, (Void) obj);
    }

    @Override
    public void onFailure(Exception exc) {
        FeedbackActivity.j(this.activity, exc);
    }

    @Override
    public void onActivityResult(Object obj) {
        FeedbackActivity.i(this.activity, (androidx.activity.result.ActivityResult) obj);
    }
}
