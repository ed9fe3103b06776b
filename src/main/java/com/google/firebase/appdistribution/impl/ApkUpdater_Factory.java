/*
 * Builds ApkUpdater objects from seven injected value sources. get() reads one value from each
 * source in constructor-argument order and hands them to newInstance, which casts the untyped
 * values to the collaborator types and calls the ApkUpdater constructor. create and the public
 * constructor only store the sources as given. Nothing is cached, so each get() yields a new
 * ApkUpdater.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

public final class ApkUpdater_Factory implements Factory<ApkUpdater> {

  /**
   * Each source is read again on every get(), and none of its values are kept in this object.
   */
  private final ValueProvider3 contextProvider;
  private final ValueProvider3 apkInstallerProvider;
  private final ValueProvider3 appDistributionNotificationsManagerProvider;
  private final ValueProvider3 httpsUrlConnectionFactoryProvider;
  private final ValueProvider3 lifeCycleNotifierProvider;
  private final ValueProvider3 blockingExecutorProvider;
  private final ValueProvider3 lightweightExecutorProvider;

  public ApkUpdater_Factory(
      ValueProvider3 contextProvider,
      ValueProvider3 apkInstallerProvider,
      ValueProvider3 appDistributionNotificationsManagerProvider,
      ValueProvider3 httpsUrlConnectionFactoryProvider,
      ValueProvider3 lifeCycleNotifierProvider,
      ValueProvider3 blockingExecutorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    this.contextProvider = contextProvider;
    this.apkInstallerProvider = apkInstallerProvider;
    this.appDistributionNotificationsManagerProvider = appDistributionNotificationsManagerProvider;
    this.httpsUrlConnectionFactoryProvider = httpsUrlConnectionFactoryProvider;
    this.lifeCycleNotifierProvider = lifeCycleNotifierProvider;
    this.blockingExecutorProvider = blockingExecutorProvider;
    this.lightweightExecutorProvider = lightweightExecutorProvider;
  }

  public static ApkUpdater_Factory create(
      ValueProvider3 contextProvider,
      ValueProvider3 apkInstallerProvider,
      ValueProvider3 appDistributionNotificationsManagerProvider,
      ValueProvider3 httpsUrlConnectionFactoryProvider,
      ValueProvider3 lifeCycleNotifierProvider,
      ValueProvider3 blockingExecutorProvider,
      ValueProvider3 lightweightExecutorProvider) {
    return new ApkUpdater_Factory(
        contextProvider,
        apkInstallerProvider,
        appDistributionNotificationsManagerProvider,
        httpsUrlConnectionFactoryProvider,
        lifeCycleNotifierProvider,
        blockingExecutorProvider,
        lightweightExecutorProvider);
  }

  /**
   * Taking Object lets get() pass source values straight through. A value of the wrong type fails
   * in the casts below with ClassCastException, not at the caller.
   */
  public static ApkUpdater newInstance(
      Context context,
      Object apkInstaller,
      Object notificationsManager,
      Object httpsUrlConnectionFactory,
      Object notifier,
      Executor blockingExecutor,
      Executor lightWeightExecutor) {
    return new ApkUpdater(
        context,
        (ApkInstaller) apkInstaller,
        (FirebaseAppDistributionNotificationsManager) notificationsManager,
        (HttpsUrlConnectionFactory) httpsUrlConnectionFactory,
        (FirebaseAppDistributionLifecycleNotifier) notifier,
        blockingExecutor,
        lightWeightExecutor);
  }

  /**
   * Calls each source's get() once, left to right as listed, so one call makes seven lookups. The
   * Context and both Executors are cast here, and the other four values are cast in newInstance.
   */
  @Override
  public ApkUpdater get() {
    return newInstance(
        (Context) contextProvider.get(),
        apkInstallerProvider.get(),
        appDistributionNotificationsManagerProvider.get(),
        httpsUrlConnectionFactoryProvider.get(),
        lifeCycleNotifierProvider.get(),
        (Executor) blockingExecutorProvider.get(),
        (Executor) lightweightExecutorProvider.get());
  }
}
