// Stand-in for Firebase App Distribution's feedback screen (not served): with no tester signed in it sends nothing and closes.
package com.google.firebase.appdistribution.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.Executor;

public class FeedbackActivity extends AppCompatActivity {
    FeedbackSender feedbackSender;
    Executor blockingExecutor;
    Executor uiThreadExecutor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes as soon as it is created, so no feedback form is shown, unlike the library's
        // screen, which lays out its form here.
        finish();
    }

    public void submitFeedback(View view) {
        finish();
    }

    public static void f(FeedbackActivity activity) {
        activity.finish();
    }

    public static void h(FeedbackActivity activity, View view) {
        activity.finish();
    }

    public static void i(FeedbackActivity activity, Object result) {
        activity.finish();
    }

    public static void j(FeedbackActivity activity, Exception e) {
        LogWrapper.v("FeedbackActivity", "Failed to submit feedback: " + e);
        activity.finish();
    }

    // The screenshot preview is shown while its check box is checked.
    public static void k(ImageView screenshot, CheckBox checkBox, View view) {
        screenshot.setVisibility(checkBox.isChecked() ? View.VISIBLE : View.GONE);
    }

    public static void l(FeedbackActivity activity) {
        activity.finish();
    }

    public static void m(FeedbackActivity activity, View view) {
        activity.finish();
    }

    public static void n(FeedbackActivity activity, Void unused) {
        activity.finish();
    }
}
