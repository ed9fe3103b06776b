/*
 * Builds a FirebaseAppDistributionLifecycleNotifier whose only dependency is a UI-thread executor
 * taken from a provider. get() reads the provider, casts the value to Executor and passes it to
 * the static newInstance, which calls the constructor.
 */
package com.google.firebase.appdistribution.impl;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

public final class FirebaseAppDistributionLifecycleNotifier_Factory
    implements Factory<FirebaseAppDistributionLifecycleNotifier> {
  private final ValueProvider3 uiThreadExecutorProvider;

  public FirebaseAppDistributionLifecycleNotifier_Factory(
      ValueProvider3 uiThreadExecutorProvider) {
    this.uiThreadExecutorProvider = uiThreadExecutorProvider;
  }

  public static FirebaseAppDistributionLifecycleNotifier_Factory create(
      ValueProvider3 uiThreadExecutorProvider) {
    return new FirebaseAppDistributionLifecycleNotifier_Factory(uiThreadExecutorProvider);
  }

  @Override
  public FirebaseAppDistributionLifecycleNotifier get() {
    // The provider is read on every call, so each notifier receives whatever executor the provider
    // returns at that moment; a non-Executor value fails with ClassCastException.
    return newInstance((Executor) uiThreadExecutorProvider.get());
  }

  /**
   * Needs no provider, so callers that already hold an executor can build a notifier directly.
   */
  public static FirebaseAppDistributionLifecycleNotifier newInstance(Executor uiThreadExecutor) {
    return new FirebaseAppDistributionLifecycleNotifier(uiThreadExecutor);
  }
}
