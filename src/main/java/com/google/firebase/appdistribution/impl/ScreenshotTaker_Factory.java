/*
 * Builds ScreenshotTaker objects from three providers: the application context, a lifecycle
 * notifier and a background executor. The providers are only stored at construction. get reads all
 * three on each call, casts the context and executor, and hands the values to newInstance, which
 * casts the notifier and builds a new instance.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

public final class ScreenshotTaker_Factory implements Factory<ScreenshotTaker> {
  private final ValueProvider3 applicationContextProvider;

  private final ValueProvider3 lifecycleNotifierProvider;

  private final ValueProvider3 backgroundExecutorProvider;

  public ScreenshotTaker_Factory(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 lifecycleNotifierProvider,
      ValueProvider3 backgroundExecutorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.lifecycleNotifierProvider = lifecycleNotifierProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  @Override
  public ScreenshotTaker get() {
    // The providers are read on every call, so two calls give two separate ScreenshotTaker
    // objects.
    return newInstance(
        (Context) applicationContextProvider.get(),
        lifecycleNotifierProvider.get(),
        (Executor) backgroundExecutorProvider.get());
  }

  public static ScreenshotTaker_Factory create(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 lifecycleNotifierProvider,
      ValueProvider3 backgroundExecutorProvider) {
    return new ScreenshotTaker_Factory(
        applicationContextProvider, lifecycleNotifierProvider, backgroundExecutorProvider);
  }

  /**
   * The notifier is cast to FirebaseAppDistributionLifecycleNotifier here, so a wrong type throws
   * in this method.
   */
  public static ScreenshotTaker newInstance(
      Context applicationContext,
      Object lifecycleNotifier,
      Executor backgroundExecutor) {
    return new ScreenshotTaker(
        applicationContext,
        (FirebaseAppDistributionLifecycleNotifier) lifecycleNotifier,
        backgroundExecutor);
  }
}
