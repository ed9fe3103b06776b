/*
 * Builds SignInStorage objects from an application context provider, a dev mode detector provider
 * and a background executor provider. get reads all three on each call and casts the context and
 * executor. newInstance casts the detector and constructs new storage, so repeated get calls do
 * not share instances.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import java.util.concurrent.Executor;

import unnamed.ValueProvider3;

public final class SignInStorage_Factory implements Factory<SignInStorage> {
  private final ValueProvider3 applicationContextProvider;

  private final ValueProvider3 devModeDetectorProvider;

  private final ValueProvider3 backgroundExecutorProvider;

  public SignInStorage_Factory(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 backgroundExecutorProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.devModeDetectorProvider = devModeDetectorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  @Override
  public SignInStorage get() {
    // Arguments are evaluated left to right, so the context provider is read first. Any of the
    // three casts can throw ClassCastException if a provider returns the wrong type.
    return newInstance(
        (Context) applicationContextProvider.get(),
        devModeDetectorProvider.get(),
        (Executor) backgroundExecutorProvider.get());
  }

  public static SignInStorage_Factory create(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 devModeDetectorProvider,
      ValueProvider3 backgroundExecutorProvider) {
    return new SignInStorage_Factory(
        applicationContextProvider, devModeDetectorProvider, backgroundExecutorProvider);
  }

  /**
   * The detector arrives as Object and is cast to DevModeDetector here.
   */
  public static SignInStorage newInstance(
      Context applicationContext, Object devModeDetector, Executor backgroundExecutor) {
    return new SignInStorage(
        applicationContext, (DevModeDetector) devModeDetector, backgroundExecutor);
  }
}
