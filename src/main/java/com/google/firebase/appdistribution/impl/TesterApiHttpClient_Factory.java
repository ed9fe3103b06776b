/*
 * Builds TesterApiHttpClient instances on demand. get() pulls an application context, Firebase
 * options and a connection factory from three providers. It hands them to newInstance, which casts
 * each value to the type the client constructor expects.
 */
package com.google.firebase.appdistribution.impl;

import android.content.Context;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.appdistribution.impl.dagger.internal.Factory;

import unnamed.ValueProvider3;

public final class TesterApiHttpClient_Factory implements Factory<TesterApiHttpClient> {
  private final ValueProvider3 applicationContextProvider;

  private final ValueProvider3 firebaseOptionsProvider;

  private final ValueProvider3 httpsUrlConnectionFactoryProvider;

  public TesterApiHttpClient_Factory(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 firebaseOptionsProvider,
      ValueProvider3 httpsUrlConnectionFactoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.firebaseOptionsProvider = firebaseOptionsProvider;
    this.httpsUrlConnectionFactoryProvider = httpsUrlConnectionFactoryProvider;
  }

  @Override
  public TesterApiHttpClient get() {
    return newInstance(
        (Context) applicationContextProvider.get(),
        (FirebaseOptions) firebaseOptionsProvider.get(),
        httpsUrlConnectionFactoryProvider.get());
  }

  public static TesterApiHttpClient_Factory create(
      ValueProvider3 applicationContextProvider,
      ValueProvider3 firebaseOptionsProvider,
      ValueProvider3 httpsUrlConnectionFactoryProvider) {
    return new TesterApiHttpClient_Factory(
        applicationContextProvider,
        firebaseOptionsProvider,
        httpsUrlConnectionFactoryProvider);
  }

  /**
   * The connection factory arrives as Object and is cast only at this point, so a wrongly typed
   * argument fails at runtime rather than at compile time.
   */
  public static TesterApiHttpClient newInstance(
      Context applicationContext,
      FirebaseOptions firebaseOptions,
      Object httpsUrlConnectionFactory) {
    return new TesterApiHttpClient(
        applicationContext, firebaseOptions, (HttpsUrlConnectionFactory) httpsUrlConnectionFactory);
  }
}
