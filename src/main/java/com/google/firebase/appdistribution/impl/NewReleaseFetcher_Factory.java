/*
 * Builds NewReleaseFetcher objects from five value providers, one per constructor argument. The
 * constructor and create only store the providers, so none is read until get runs. Each get reads
 * every provider, casts the context and executor, and passes all five values to newInstance, which
 * casts the rest and calls the constructor.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

public final class NewReleaseFetcher_Factory implements Factory<NewReleaseFetcher> {
  /**
   * Providers are typed only as ValueProvider3 and return untyped values, so every value is cast
   * before use.
   */
  private final ValueProvider3 applicationContextProvider;

  private final ValueProvider3 firebaseAppDistributionTesterApiClientProvider;

  private final ValueProvider3 releaseIdentifierProvider;

  private final ValueProvider3 devModeDetectorProvider;

  private final ValueProvider3 lightweightExecutorProvider;

  public NewReleaseFetcher_Factory(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 firebaseAppDistributionTesterApiClientProvider,
      ValueProvider3 releaseIdentifierProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.firebaseAppDistributionTesterApiClientProvider =
        firebaseAppDistributionTesterApiClientProvider;
    this.releaseIdentifierProvider = releaseIdentifierProvider;
    this.devModeDetectorProvider = devModeDetectorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  @Override
  public NewReleaseFetcher get() {
    // Java evaluates arguments left to right, so the providers are read in this order. Each call
    // builds a new fetcher. A wrong context or executor type throws ClassCastException here.
    return newInstance(
        (Context) applicationContextProvider.get(),
        firebaseAppDistributionTesterApiClientProvider.get(),
        releaseIdentifierProvider.get(),
        devModeDetectorProvider.get(),
        (Executor) lightweightExecutorProvider.get());
  }

  public static NewReleaseFetcher_Factory create(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 firebaseAppDistributionTesterApiClientProvider,
      ValueProvider3 releaseIdentifierProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    return new NewReleaseFetcher_Factory(
        applicationContextProvider,
        firebaseAppDistributionTesterApiClientProvider,
        releaseIdentifierProvider,
        devModeDetectorProvider,
        lightweightExecutorProvider);
  }

  /**
   * The client, identifier and detector arrive as Object and are cast here, so a mismatched value
   * fails in this method.
   */
  public static NewReleaseFetcher newInstance(
      Context applicationContext,
      Object firebaseAppDistributionTesterApiClient,
      Object releaseIdentifier,
      Object devModeDetector,
      Executor lightweightExecutor) {
    return new NewReleaseFetcher(
        applicationContext,
        (FirebaseAppDistributionTesterApiClient) firebaseAppDistributionTesterApiClient,
        (ReleaseIdentifier) releaseIdentifier,
        (DevModeDetector) devModeDetector,
        lightweightExecutor);
  }
}
