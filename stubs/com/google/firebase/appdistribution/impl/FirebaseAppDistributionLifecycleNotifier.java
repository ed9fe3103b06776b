// Stand-in for Firebase App Distribution's FirebaseAppDistributionLifecycleNotifier (not served): keeps the UI-thread executor it is made with.
package com.google.firebase.appdistribution.impl;

import java.util.concurrent.Executor;

public final class FirebaseAppDistributionLifecycleNotifier {
  final Executor uiThreadExecutor;

  public FirebaseAppDistributionLifecycleNotifier(Executor uiThreadExecutor) {
    this.uiThreadExecutor = uiThreadExecutor;
  }
}
