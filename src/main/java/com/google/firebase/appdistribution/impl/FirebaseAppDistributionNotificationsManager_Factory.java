/*
 * Builds FirebaseAppDistributionNotificationsManager objects from five stored providers, which are
 * queried again on every get() call rather than once at construction. The providers are typed as
 * ValueProvider3, so their results have to be cast. get() casts the context and both executors,
 * and newInstance casts the app icon source and the lifecycle notifier. create is a static
 * equivalent of the constructor.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ValueProvider3;

public final class FirebaseAppDistributionNotificationsManager_Factory implements Factory<FirebaseAppDistributionNotificationsManager> {
  /**
   * Only providers are kept here, so each manager gets whatever the providers return at the time
   * get() runs.
   */
  private final ValueProvider3 contextProvider;

  private final ValueProvider3 appIconSourceProvider;

  private final ValueProvider3 lifecycleNotifierProvider;

  private final ValueProvider3 scheduledExecutorServiceProvider;

  private final ValueProvider3 uiThreadExecutorProvider;

  public FirebaseAppDistributionNotificationsManager_Factory(ValueProvider3 contextProvider, ValueProvider3 appIconSourceProvider, ValueProvider3 lifecycleNotifierProvider, ValueProvider3 scheduledExecutorServiceProvider, ValueProvider3 uiThreadExecutorProvider) {
    this.contextProvider = contextProvider;
    this.appIconSourceProvider = appIconSourceProvider;
    this.lifecycleNotifierProvider = lifecycleNotifierProvider;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
    this.uiThreadExecutorProvider = uiThreadExecutorProvider;
  }

  @Override
  public FirebaseAppDistributionNotificationsManager get() {
    // The five providers are queried left to right, and a provider returning the wrong type throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get(), appIconSourceProvider.get(), lifecycleNotifierProvider.get(), (ScheduledExecutorService) scheduledExecutorServiceProvider.get(), (Executor) uiThreadExecutorProvider.get());
  }

  public static FirebaseAppDistributionNotificationsManager_Factory create(ValueProvider3 contextProvider, ValueProvider3 appIconSourceProvider, ValueProvider3 lifecycleNotifierProvider, ValueProvider3 scheduledExecutorServiceProvider, ValueProvider3 uiThreadExecutorProvider) {
    return new FirebaseAppDistributionNotificationsManager_Factory(contextProvider, appIconSourceProvider, lifecycleNotifierProvider, scheduledExecutorServiceProvider, uiThreadExecutorProvider);
  }

  /**
   * The icon source and notifier arrive as Object and are cast here, so a mismatched argument
   * fails at this call.
   */
  public static FirebaseAppDistributionNotificationsManager newInstance(Context context, Object appIconSource, Object lifecycleNotifier, ScheduledExecutorService scheduledExecutorService, Executor uiThreadExecutor) {
    return new FirebaseAppDistributionNotificationsManager(context, (AppIconSource) appIconSource, (FirebaseAppDistributionLifecycleNotifier) lifecycleNotifier, scheduledExecutorService, uiThreadExecutor);
  }
}
