/*
 * Supplies a ContentResolver by taking the application Context from its single source and
 * delegating to AppDistroComponent.MainModule.bindContentResolver. The result then goes through a
 * non-null check before it is returned.
 */
package com.google.firebase.appdistribution.impl;

import android.content.ContentResolver;
import android.content.Context;

import com.google.firebase.appdistribution.impl.dagger.internal.Factory;
import com.google.firebase.appdistribution.impl.dagger.internal.Preconditions;

import unnamed.ValueProvider3;

public final class AppDistroComponent_MainModule_BindContentResolverFactory
    implements Factory<ContentResolver> {
  private final ValueProvider3 applicationContextProvider;

  public AppDistroComponent_MainModule_BindContentResolverFactory(
      ValueProvider3 applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * The Context is fetched again on each call, so every get() asks the module for a resolver anew.
   */
  @Override
  public ContentResolver get() {
    return bindContentResolver((Context) applicationContextProvider.get());
  }

  public static AppDistroComponent_MainModule_BindContentResolverFactory create(
      ValueProvider3 applicationContextProvider) {
    return new AppDistroComponent_MainModule_BindContentResolverFactory(
        applicationContextProvider);
  }

  /**
   * Being static, this can be called without a factory instance. The module's result passes
   * through Preconditions.checkNotNullFromProvides, which guards against a null from the provides
   * method.
   */
  public static ContentResolver bindContentResolver(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(
        AppDistroComponent.MainModule.bindContentResolver(applicationContext));
  }
}
