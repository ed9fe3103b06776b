// Stand-in for Firebase App Distribution's FeedbackSender (not served): keeps the parts it is made with; the stand-in sends no feedback.
package com.google.firebase.appdistribution.impl;

import android.content.ContentResolver;
import java.util.concurrent.Executor;

public final class FeedbackSender {
  final ContentResolver contentResolver;
  final FirebaseAppDistributionTesterApiClient testerApiClient;
  final Executor lightweightExecutor;

  public FeedbackSender(ContentResolver contentResolver, FirebaseAppDistributionTesterApiClient testerApiClient, Executor lightweightExecutor) {
    this.contentResolver = contentResolver;
    this.testerApiClient = testerApiClient;
    this.lightweightExecutor = lightweightExecutor;
  }
}
