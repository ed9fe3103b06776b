/*
 * Builds TesterSignInManager instances from seven held providers. The constructor or create stores
 * the providers, and each get call pulls one value from every provider, in field order, and passes
 * them to newInstance. Three of those values travel as plain Object and are cast to their concrete
 * types only inside newInstance. A provider that returns the wrong type therefore fails with
 * ClassCastException when a manager is built, not when the factory is created.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.appdistribution.impl.dagger.internal.Factory;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

public final class TesterSignInManager_Factory
    implements Factory<TesterSignInManager> {
  /**
   * Each provider field feeds one TesterSignInManager constructor argument in declaration order,
   * and get and create follow this same order.
   */
  private final ValueProvider3 applicationContextProvider;
  private final ValueProvider3 firebaseOptionsProvider;
  private final ValueProvider3 firebaseInstallationsApiProvider;
  private final ValueProvider3 signInStorageProvider;
  private final ValueProvider3 lifecycleNotifierProvider;
  private final ValueProvider3 devModeDetectorProvider;
  private final ValueProvider3 lightweightExecutorProvider;

  public TesterSignInManager_Factory(ValueProvider3 applicationContextProvider,
      ValueProvider3 firebaseOptionsProvider,
      ValueProvider3 firebaseInstallationsApiProvider,
      ValueProvider3 signInStorageProvider, ValueProvider3 lifecycleNotifierProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.firebaseOptionsProvider = firebaseOptionsProvider;
    this.firebaseInstallationsApiProvider = firebaseInstallationsApiProvider;
    this.signInStorageProvider = signInStorageProvider;
    this.lifecycleNotifierProvider = lifecycleNotifierProvider;
    this.devModeDetectorProvider = devModeDetectorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  @Override
  public TesterSignInManager get() {
    // Every call reads all seven providers afresh and constructs a new manager, so nothing is
    // cached between calls. A value of the wrong type throws ClassCastException here or in
    // newInstance.
    return newInstance((Context) applicationContextProvider.get(), (FirebaseOptions) firebaseOptionsProvider.get(), (Provider<FirebaseInstallationsApi>) firebaseInstallationsApiProvider.get(), signInStorageProvider.get(), lifecycleNotifierProvider.get(), devModeDetectorProvider.get(), (Executor) lightweightExecutorProvider.get());
  }

  /**
   * Static entry equivalent to the constructor. It does no validation, so a null provider only
   * surfaces when get is called.
   */
  public static TesterSignInManager_Factory create(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 firebaseOptionsProvider,
      ValueProvider3 firebaseInstallationsApiProvider,
      ValueProvider3 signInStorageProvider, ValueProvider3 lifecycleNotifierProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    return new TesterSignInManager_Factory(applicationContextProvider, firebaseOptionsProvider, firebaseInstallationsApiProvider, signInStorageProvider, lifecycleNotifierProvider, devModeDetectorProvider, lightweightExecutorProvider);
  }

  public static TesterSignInManager newInstance(Context applicationContext,
      FirebaseOptions firebaseOptions,
      Provider<FirebaseInstallationsApi> firebaseInstallationsApi,
      Object signInStorage, Object lifecycleNotifier,
      Object devModeDetector, Executor lightweightExecutor) {
    // The three Object parameters are cast here to SignInStorage,
    // FirebaseAppDistributionLifecycleNotifier and DevModeDetector, matching the fourth to sixth
    // constructor arguments.
    return new TesterSignInManager(applicationContext, firebaseOptions, firebaseInstallationsApi, (SignInStorage) signInStorage, (FirebaseAppDistributionLifecycleNotifier) lifecycleNotifier, (DevModeDetector) devModeDetector, lightweightExecutor);
  }
}
