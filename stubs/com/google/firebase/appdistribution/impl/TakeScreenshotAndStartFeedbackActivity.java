// Stand-in for Firebase App Distribution's screenshot-then-feedback screen (not served): takes no screenshot and closes.
package com.google.firebase.appdistribution.impl;

import android.app.Activity;
import android.os.Bundle;

public class TakeScreenshotAndStartFeedbackActivity extends Activity {
    FirebaseAppDistributionImpl firebaseAppDistribution;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
