// Stand-in for Firebase App Distribution's FirebaseAppDistributionImpl (not served): keeps the parts it is made with; the stand-in signs no tester in and finds no release.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import java.util.concurrent.Executor;

/**
 * Only holds its collaborators: it implements no interface and has no methods, unlike the
 * library's class, which implements FirebaseAppDistribution.
 */
public final class FirebaseAppDistributionImpl {
  final Context applicationContext;
  final TesterSignInManager testerSignInManager;
  final NewReleaseFetcher newReleaseFetcher;
  final ApkUpdater apkUpdater;
  final AabUpdater aabUpdater;
  final SignInStorage signInStorage;
  final FirebaseAppDistributionLifecycleNotifier lifecycleNotifier;
  final ReleaseIdentifier releaseIdentifier;
  final ScreenshotTaker screenshotTaker;
  final FirebaseAppDistributionNotificationsManager notificationsManager;
  final Executor lightweightExecutor;
  final Executor uiThreadExecutor;

  public FirebaseAppDistributionImpl(Context applicationContext, TesterSignInManager testerSignInManager, NewReleaseFetcher newReleaseFetcher, ApkUpdater apkUpdater, AabUpdater aabUpdater, SignInStorage signInStorage, FirebaseAppDistributionLifecycleNotifier lifecycleNotifier, ReleaseIdentifier releaseIdentifier, ScreenshotTaker screenshotTaker, FirebaseAppDistributionNotificationsManager notificationsManager, Executor lightweightExecutor, Executor uiThreadExecutor) {
    this.applicationContext = applicationContext;
    this.testerSignInManager = testerSignInManager;
    this.newReleaseFetcher = newReleaseFetcher;
    this.apkUpdater = apkUpdater;
    this.aabUpdater = aabUpdater;
    this.signInStorage = signInStorage;
    this.lifecycleNotifier = lifecycleNotifier;
    this.releaseIdentifier = releaseIdentifier;
    this.screenshotTaker = screenshotTaker;
    this.notificationsManager = notificationsManager;
    this.lightweightExecutor = lightweightExecutor;
    this.uiThreadExecutor = uiThreadExecutor;
  }
}
