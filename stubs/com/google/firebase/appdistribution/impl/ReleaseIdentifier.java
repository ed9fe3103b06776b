// Stand-in for Firebase App Distribution's ReleaseIdentifier (not served): keeps the parts it is made with.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Has no methods, unlike the library's class, which hashes the installed APK to identify its
 * release.
 */
public final class ReleaseIdentifier {
  final Context applicationContext;
  final FirebaseAppDistributionTesterApiClient testerApiClient;
  final DevModeDetector devModeDetector;
  final Executor backgroundExecutor;
  final Executor lightweightExecutor;

  public ReleaseIdentifier(Context applicationContext, FirebaseAppDistributionTesterApiClient testerApiClient, DevModeDetector devModeDetector, Executor backgroundExecutor, Executor lightweightExecutor) {
    this.applicationContext = applicationContext;
    this.testerApiClient = testerApiClient;
    this.devModeDetector = devModeDetector;
    this.backgroundExecutor = backgroundExecutor;
    this.lightweightExecutor = lightweightExecutor;
  }
}
