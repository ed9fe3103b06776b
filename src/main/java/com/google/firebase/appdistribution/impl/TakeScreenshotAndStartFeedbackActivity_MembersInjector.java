/*
 * Fills the firebaseAppDistribution field of an existing TakeScreenshotAndStartFeedbackActivity
 * from one provider. injectMembers reads the provider on every call and delegates to the static
 * injectFirebaseAppDistribution.
 */
package com.google.firebase.appdistribution.impl;

import com.google.firebase.appdistribution.impl.dagger.MembersInjector;

import unnamed.ValueProvider3;

public final class TakeScreenshotAndStartFeedbackActivity_MembersInjector
    implements MembersInjector<TakeScreenshotAndStartFeedbackActivity> {
  private final ValueProvider3 firebaseAppDistributionProvider;

  public TakeScreenshotAndStartFeedbackActivity_MembersInjector(
      ValueProvider3 firebaseAppDistributionProvider) {
    this.firebaseAppDistributionProvider = firebaseAppDistributionProvider;
  }

  @Override
  public void injectMembers(TakeScreenshotAndStartFeedbackActivity instance) {
    // The instance must already be constructed, because this only sets its field.
    injectFirebaseAppDistribution(instance, firebaseAppDistributionProvider.get());
  }

  public static MembersInjector<TakeScreenshotAndStartFeedbackActivity> create(
      ValueProvider3 firebaseAppDistributionProvider) {
    return new TakeScreenshotAndStartFeedbackActivity_MembersInjector(
        firebaseAppDistributionProvider);
  }

  public static void injectFirebaseAppDistribution(
      TakeScreenshotAndStartFeedbackActivity instance, Object firebaseAppDistribution) {
    // The field is written directly, so it must not be private. A value of another type throws
    // ClassCastException at this cast.
    instance.firebaseAppDistribution = (FirebaseAppDistributionImpl) firebaseAppDistribution;
  }
}
