package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider;

/**
 * Builds FirebaseAppDistributionImpl from twelve providers, one per constructor argument, fetching
 * every dependency anew on each get call.
 */
public final class FirebaseAppDistributionImpl_Factory
    implements Factory<FirebaseAppDistributionImpl> {
  private final ValueProvider applicationContextProvider;
  private final ValueProvider testerSignInManagerProvider;
  private final ValueProvider newReleaseFetcherProvider;
  private final ValueProvider apkUpdaterProvider;
  private final ValueProvider aabUpdaterProvider;
  private final ValueProvider signInStorageProvider;
  private final ValueProvider lifecycleNotifierProvider;
  private final ValueProvider releaseIdentifierProvider;
  private final ValueProvider screenshotTakerProvider;
  private final ValueProvider
      notificationsManagerProvider;
  private final ValueProvider lightweightExecutorProvider;
  private final ValueProvider uiThreadExecutorProvider;

  /**
   * Argument order here must match the field order and the order used in create and get; swapping
   * two providers of the same untyped kind would compile but cast the wrong object at runtime.
   */
  public FirebaseAppDistributionImpl_Factory(
      ValueProvider applicationContextProvider,
      ValueProvider testerSignInManagerProvider,
      ValueProvider newReleaseFetcherProvider,
      ValueProvider apkUpdaterProvider,
      ValueProvider aabUpdaterProvider,
      ValueProvider signInStorageProvider,
      ValueProvider lifecycleNotifierProvider,
      ValueProvider releaseIdentifierProvider,
      ValueProvider screenshotTakerProvider,
      ValueProvider notificationsManagerProvider,
      ValueProvider lightweightExecutorProvider,
      ValueProvider uiThreadExecutorProvider) {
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

  public static FirebaseAppDistributionImpl_Factory create(
      ValueProvider applicationContextProvider,
      ValueProvider testerSignInManagerProvider,
      ValueProvider newReleaseFetcherProvider,
      ValueProvider apkUpdaterProvider,
      ValueProvider aabUpdaterProvider,
      ValueProvider signInStorageProvider,
      ValueProvider lifecycleNotifierProvider,
      ValueProvider releaseIdentifierProvider,
      ValueProvider screenshotTakerProvider,
      ValueProvider notificationsManagerProvider,
      ValueProvider lightweightExecutorProvider,
      ValueProvider uiThreadExecutorProvider) {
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
    // Only the context and the two executors are cast at this level; the other nine values stay
    // Object and are cast inside newInstance, so a wrong binding for any of them fails there
    // instead.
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
   * Most parameters are typed Object so this signature does not depend on the concrete
   * collaborator types; each is narrowed in the constructor call, and any mismatch throws a
   * ClassCastException.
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
    // The casts follow the constructor's parameter order, from the sign-in manager through the
    // notifications manager, ending with the lightweight and UI thread executors.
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
