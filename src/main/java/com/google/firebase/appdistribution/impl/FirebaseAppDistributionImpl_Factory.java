/*
 * Builds a FirebaseAppDistributionImpl from twelve dependencies, each held in its own provider.
 * get() reads every provider once per call, casts the application context and the two executors,
 * and passes all twelve values in a fixed order to newInstance. newInstance casts the remaining
 * Object arguments to their concrete types and calls the constructor with them in that same order.
 * Because most parameters are typed Object, the parameter positions in get(), newInstance and the
 * constructor must stay aligned: two swapped arguments still compile but fail at runtime with
 * ClassCastException.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

/**
 * Keeps only providers, so each get() call builds a new FirebaseAppDistributionImpl; whether its
 * dependencies are shared depends on what the providers return.
 */
public final class FirebaseAppDistributionImpl_Factory
    implements Factory<FirebaseAppDistributionImpl> {
  /**
   * One final provider per constructor dependency; they are assigned once and never replaced.
   */
  private final ValueProvider3 applicationContextProvider;
  private final ValueProvider3 testerSignInManagerProvider;
  private final ValueProvider3 newReleaseFetcherProvider;
  private final ValueProvider3 apkUpdaterProvider;
  private final ValueProvider3 aabUpdaterProvider;
  private final ValueProvider3 signInStorageProvider;
  private final ValueProvider3 lifecycleNotifierProvider;
  private final ValueProvider3 releaseIdentifierProvider;
  private final ValueProvider3 screenshotTakerProvider;
  private final ValueProvider3
      notificationsManagerProvider;
  private final ValueProvider3 lightweightExecutorProvider;
  private final ValueProvider3 uiThreadExecutorProvider;

  /**
   * The parameter order here is the order get() reads the providers and the order newInstance
   * expects the values.
   */
  public FirebaseAppDistributionImpl_Factory(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 testerSignInManagerProvider,
      ValueProvider3 newReleaseFetcherProvider,
      ValueProvider3 apkUpdaterProvider,
      ValueProvider3 aabUpdaterProvider,
      ValueProvider3 signInStorageProvider,
      ValueProvider3 lifecycleNotifierProvider,
      ValueProvider3 releaseIdentifierProvider,
      ValueProvider3 screenshotTakerProvider,
      ValueProvider3 notificationsManagerProvider,
      ValueProvider3 lightweightExecutorProvider,
      ValueProvider3 uiThreadExecutorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.testerSignInManagerProvider = testerSignInManagerProvider;
    this.newReleaseFetcherProvider = newReleaseFetcherProvider;
    this.apkUpdaterProvider = apkUpdaterProvider;
    this.aabUpdaterProvider = aabUpdaterProvider;
    this.signInStorageProvider = signInStorageProvider;
    this.lifecycleNotifierProvider = lifecycleNotifierProvider;
    this.releaseIdentifierProvider = releaseIdentifierProvider;
    this.screenshotTakerProvider = screenshotTakerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
    this.uiThreadExecutorProvider = uiThreadExecutorProvider;
  }

  /**
   * Passes the providers straight to the constructor; the order must match the constructor
   * parameters, because every parameter has the same type and a swap would go unnoticed until a
   * cast fails.
   */
  public static FirebaseAppDistributionImpl_Factory create(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 testerSignInManagerProvider,
      ValueProvider3 newReleaseFetcherProvider,
      ValueProvider3 apkUpdaterProvider,
      ValueProvider3 aabUpdaterProvider,
      ValueProvider3 signInStorageProvider,
      ValueProvider3 lifecycleNotifierProvider,
      ValueProvider3 releaseIdentifierProvider,
      ValueProvider3 screenshotTakerProvider,
      ValueProvider3 notificationsManagerProvider,
      ValueProvider3 lightweightExecutorProvider,
      ValueProvider3 uiThreadExecutorProvider) {
    return new FirebaseAppDistributionImpl_Factory(
        applicationContextProvider,
        testerSignInManagerProvider,
        newReleaseFetcherProvider,
        apkUpdaterProvider,
        aabUpdaterProvider,
        signInStorageProvider,
        lifecycleNotifierProvider,
        releaseIdentifierProvider,
        screenshotTakerProvider,
        notificationsManagerProvider,
        lightweightExecutorProvider,
        uiThreadExecutorProvider);
  }

  @Override
  public FirebaseAppDistributionImpl get() {
    // Arguments are evaluated left to right, so the providers are read in declaration order; if a
    // provider or a cast throws, the providers after it are not read and no instance is built.
    return newInstance(
        (Context) applicationContextProvider.get(),
        testerSignInManagerProvider.get(),
        newReleaseFetcherProvider.get(),
        apkUpdaterProvider.get(),
        aabUpdaterProvider.get(),
        signInStorageProvider.get(),
        lifecycleNotifierProvider.get(),
        releaseIdentifierProvider.get(),
        screenshotTakerProvider.get(),
        notificationsManagerProvider.get(),
        (Executor) lightweightExecutorProvider.get(),
        (Executor) uiThreadExecutorProvider.get());
  }

  /**
   * Takes Object for the ten dependencies other than the context and executors, so callers need
   * not see their concrete types; the casts below fail with ClassCastException on a wrong
   * argument.
   */
  public static FirebaseAppDistributionImpl newInstance(
      Context applicationContext,
      Object testerSignInManager,
      Object newReleaseFetcher,
      Object apkUpdater,
      Object aabUpdater,
      Object signInStorage,
      Object lifecycleNotifier,
      Object releaseIdentifier,
      Object screenshotTaker,
      Object notificationsManager,
      Executor lightweightExecutor,
      Executor uiThreadExecutor) {
    // Each cast lines up with the constructor parameter at the same position, so adding or
    // reordering a dependency means changing the fields, the constructor, create, get, newInstance
    // and this call together.
    return new FirebaseAppDistributionImpl(
        applicationContext,
        (TesterSignInManager) testerSignInManager,
        (NewReleaseFetcher) newReleaseFetcher,
        (ApkUpdater) apkUpdater,
        (AabUpdater) aabUpdater,
        (SignInStorage) signInStorage,
        (FirebaseAppDistributionLifecycleNotifier) lifecycleNotifier,
        (ReleaseIdentifier) releaseIdentifier,
        (ScreenshotTaker) screenshotTaker,
        (FirebaseAppDistributionNotificationsManager) notificationsManager,
        lightweightExecutor,
        uiThreadExecutor);
  }
}
