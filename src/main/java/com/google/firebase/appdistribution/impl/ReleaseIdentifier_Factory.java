/*
 * Builds ReleaseIdentifier objects from five stored providers. get reads each provider once per
 * call and passes the values in constructor order to newInstance, which casts the client and
 * detector and constructs a new identifier. create is a static alias for the constructor and does
 * not read any provider.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

public final class ReleaseIdentifier_Factory implements Factory<ReleaseIdentifier> {
  private final ValueProvider3 applicationContextProvider;

  private final ValueProvider3 testerApiClientProvider;

  private final ValueProvider3 devModeDetectorProvider;

  /**
   * The background and lightweight executors come from two separate providers and fill two
   * separate constructor positions.
   */
  private final ValueProvider3 backgroundExecutorProvider;

  private final ValueProvider3 lightweightExecutorProvider;

  public ReleaseIdentifier_Factory(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 testerApiClientProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 backgroundExecutorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.testerApiClientProvider = testerApiClientProvider;
    this.devModeDetectorProvider = devModeDetectorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  @Override
  public ReleaseIdentifier get() {
    // Both executor values are cast only to Executor. If the background and lightweight providers
    // were swapped, the casts would still pass and each executor would land in the other's
    // position. A context of the wrong type fails at its cast here.
    return newInstance(
        (Context) applicationContextProvider.get(),
        testerApiClientProvider.get(),
        devModeDetectorProvider.get(),
        (Executor) backgroundExecutorProvider.get(),
        (Executor) lightweightExecutorProvider.get());
  }

  public static ReleaseIdentifier_Factory create(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 testerApiClientProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 backgroundExecutorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    return new ReleaseIdentifier_Factory(
        applicationContextProvider,
        testerApiClientProvider,
        devModeDetectorProvider,
        backgroundExecutorProvider,
        lightweightExecutorProvider);
  }

  /**
   * The tester client and dev mode detector are taken as Object and cast here, so a type mismatch
   * throws ClassCastException in this method.
   */
  public static ReleaseIdentifier newInstance(
      Context applicationContext,
      Object testerApiClient,
      Object devModeDetector,
      Executor backgroundExecutor,
      Executor lightweightExecutor) {
    return new ReleaseIdentifier(
        applicationContext,
        (FirebaseAppDistributionTesterApiClient) testerApiClient,
        (DevModeDetector) devModeDetector,
        backgroundExecutor,
        lightweightExecutor);
  }
}
