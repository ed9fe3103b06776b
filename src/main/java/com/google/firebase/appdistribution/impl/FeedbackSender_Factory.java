/*
 * Builds a FeedbackSender from a content resolver, a tester API client and a lightweight executor,
 * each taken from its own provider. get() reads all three providers once per call, casts the
 * values and passes them to newInstance, which calls the constructor. newInstance is static, so a
 * caller that already holds the three dependencies can build a sender without providers.
 */
package com.google.firebase.appdistribution.impl;

import android.content.ContentResolver;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

/**
 * Keeps only providers, so each get() call runs the FeedbackSender constructor again.
 */
public final class FeedbackSender_Factory implements Factory<FeedbackSender> {
  private final ValueProvider3 contentResolverProvider;
  private final ValueProvider3 testerApiClientProvider;
  private final ValueProvider3 lightweightExecutorProvider;

  public FeedbackSender_Factory(
      ValueProvider3 contentResolverProvider,
      ValueProvider3 testerApiClientProvider,
      ValueProvider3 lightweightExecutorProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.testerApiClientProvider = testerApiClientProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static FeedbackSender_Factory create(
      ValueProvider3 contentResolverProvider,
      ValueProvider3 testerApiClientProvider,
      ValueProvider3 lightweightExecutorProvider) {
    return new FeedbackSender_Factory(
        contentResolverProvider, testerApiClientProvider, lightweightExecutorProvider);
  }

  @Override
  public FeedbackSender get() {
    // Arguments are evaluated left to right, so the providers are read in order: resolver, client,
    // executor; a ClassCastException from one cast stops the later providers from being read.
    return newInstance(
        (ContentResolver) contentResolverProvider.get(),
        testerApiClientProvider.get(),
        (Executor) lightweightExecutorProvider.get());
  }

  public static FeedbackSender newInstance(
      ContentResolver contentResolver,
      Object testerApiClient,
      Executor lightweightExecutor) {
    // The client is passed as Object and cast only here, so a provider of the wrong type fails at
    // this cast.
    return new FeedbackSender(
        contentResolver, (FirebaseAppDistributionTesterApiClient) testerApiClient, lightweightExecutor);
  }
}
