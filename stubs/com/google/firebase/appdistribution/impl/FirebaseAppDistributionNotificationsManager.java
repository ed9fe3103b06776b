// Stand-in for Firebase App Distribution's FirebaseAppDistributionNotificationsManager (not served): keeps the parts it is made with; the stand-in posts no notifications.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseAppDistributionNotificationsManager {
  final Context context;
  final AppIconSource appIconSource;
  final FirebaseAppDistributionLifecycleNotifier lifecycleNotifier;
  final ScheduledExecutorService scheduledExecutorService;
  final Executor uiThreadExecutor;

  public FirebaseAppDistributionNotificationsManager(Context context, AppIconSource appIconSource, FirebaseAppDistributionLifecycleNotifier lifecycleNotifier, ScheduledExecutorService scheduledExecutorService, Executor uiThreadExecutor) {
    this.context = context;
    this.appIconSource = appIconSource;
    this.lifecycleNotifier = lifecycleNotifier;
    this.scheduledExecutorService = scheduledExecutorService;
    this.uiThreadExecutor = uiThreadExecutor;
  }
}
