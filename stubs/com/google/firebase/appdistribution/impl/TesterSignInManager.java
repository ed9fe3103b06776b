// Stand-in for Firebase App Distribution's TesterSignInManager (not served): keeps the parts it is made with; the stand-in signs no tester in.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import java.util.concurrent.Executor;

/**
 * Has no methods, unlike the library's class, which signs testers in through a browser page using
 * Firebase Installations.
 */
public final class TesterSignInManager {
  final Context applicationContext;
  final FirebaseOptions firebaseOptions;
  final Provider<FirebaseInstallationsApi> firebaseInstallationsApi;
  final SignInStorage signInStorage;
  final FirebaseAppDistributionLifecycleNotifier lifecycleNotifier;
  final DevModeDetector devModeDetector;
  final Executor lightweightExecutor;

  public TesterSignInManager(Context applicationContext, FirebaseOptions firebaseOptions, Provider<FirebaseInstallationsApi> firebaseInstallationsApi, SignInStorage signInStorage, FirebaseAppDistributionLifecycleNotifier lifecycleNotifier, DevModeDetector devModeDetector, Executor lightweightExecutor) {
    this.applicationContext = applicationContext;
    this.firebaseOptions = firebaseOptions;
    this.firebaseInstallationsApi = firebaseInstallationsApi;
    this.signInStorage = signInStorage;
    this.lifecycleNotifier = lifecycleNotifier;
    this.devModeDetector = devModeDetector;
    this.lightweightExecutor = lightweightExecutor;
  }
}
