/*
 * Click listener shared by several feedback-activity buttons and chosen by kind. Kind 1 submits
 * the feedback, kind 0 calls the activity's static h, and every other kind calls its static m,
 * each with the clicked view.
 */
package unnamed;

import android.view.View;

import com.google.firebase.appdistribution.impl.FeedbackActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int i) {
        this.kind = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FeedbackActivity.h(activity, view);
                return;
            case 1:
                activity.submitFeedback(view);
                return;
            default:
                FeedbackActivity.m(activity, view);
                return;
        }
    }
}
