// Stand-in for Firebase App Distribution's ScreenshotTaker (not served): keeps the parts it is made with; the stand-in takes no screenshots.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ScreenshotTaker {
  final Context applicationContext;
  final FirebaseAppDistributionLifecycleNotifier lifecycleNotifier;
  final Executor backgroundExecutor;

  public ScreenshotTaker(Context applicationContext, FirebaseAppDistributionLifecycleNotifier lifecycleNotifier, Executor backgroundExecutor) {
    this.applicationContext = applicationContext;
    this.lifecycleNotifier = lifecycleNotifier;
    this.backgroundExecutor = backgroundExecutor;
  }
}
