// Stand-in for Firebase App Distribution's SignInStorage (not served): keeps the parts it is made with; the stand-in stores no sign-in.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import java.util.concurrent.Executor;

public final class SignInStorage {
  final Context applicationContext;
  final DevModeDetector devModeDetector;
  final Executor backgroundExecutor;

  public SignInStorage(Context applicationContext, DevModeDetector devModeDetector, Executor backgroundExecutor) {
    this.applicationContext = applicationContext;
    this.devModeDetector = devModeDetector;
    this.backgroundExecutor = backgroundExecutor;
  }
}
