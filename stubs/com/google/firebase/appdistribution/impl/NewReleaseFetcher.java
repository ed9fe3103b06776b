// Stand-in for Firebase App Distribution's NewReleaseFetcher (not served): keeps the parts it is made with; the stand-in finds no new release.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import java.util.concurrent.Executor;

public final class NewReleaseFetcher {
  final Context applicationContext;
  final FirebaseAppDistributionTesterApiClient testerApiClient;
  final ReleaseIdentifier releaseIdentifier;
  final DevModeDetector devModeDetector;
  final Executor lightweightExecutor;

  public NewReleaseFetcher(Context applicationContext, FirebaseAppDistributionTesterApiClient testerApiClient, ReleaseIdentifier releaseIdentifier, DevModeDetector devModeDetector, Executor lightweightExecutor) {
    this.applicationContext = applicationContext;
    this.testerApiClient = testerApiClient;
    this.releaseIdentifier = releaseIdentifier;
    this.devModeDetector = devModeDetector;
    this.lightweightExecutor = lightweightExecutor;
  }
}
