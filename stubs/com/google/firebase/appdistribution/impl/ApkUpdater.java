// Stand-in for Firebase App Distribution's ApkUpdater (not served): keeps the parts it is made with; the stand-in downloads and installs nothing.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ApkUpdater {
  final Context context;
  final ApkInstaller apkInstaller;
  final FirebaseAppDistributionNotificationsManager notificationsManager;
  final HttpsUrlConnectionFactory httpsUrlConnectionFactory;
  final FirebaseAppDistributionLifecycleNotifier lifecycleNotifier;
  final Executor blockingExecutor;
  final Executor lightweightExecutor;

  public ApkUpdater(Context context, ApkInstaller apkInstaller, FirebaseAppDistributionNotificationsManager notificationsManager, HttpsUrlConnectionFactory httpsUrlConnectionFactory, FirebaseAppDistributionLifecycleNotifier lifecycleNotifier, Executor blockingExecutor, Executor lightweightExecutor) {
    this.context = context;
    this.apkInstaller = apkInstaller;
    this.notificationsManager = notificationsManager;
    this.httpsUrlConnectionFactory = httpsUrlConnectionFactory;
    this.lifecycleNotifier = lifecycleNotifier;
    this.blockingExecutor = blockingExecutor;
    this.lightweightExecutor = lightweightExecutor;
  }
}
