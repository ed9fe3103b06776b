/*
 * Turns any Throwable into a FirebaseAppDistributionException so that callers only handle one
 * exception type.
 */
package com.google.firebase.appdistribution.impl;

import unnamed.StringConcat;

import com.google.firebase.appdistribution.FirebaseAppDistributionException;


class FirebaseAppDistributionExceptions {

  public FirebaseAppDistributionExceptions() {}

  public static FirebaseAppDistributionException wrap(Throwable t) {
    // An exception that already has this type is returned unchanged, keeping its own status and
    // message.
    if (t instanceof FirebaseAppDistributionException) {
      return (FirebaseAppDistributionException) t;
    }
    // Any other throwable is wrapped with status UNKNOWN and kept as the cause; for example, an
    // IOException with message "timeout" becomes "Unknown error.: timeout". A null t throws
    // NullPointerException at getMessage.
    return new FirebaseAppDistributionException(
        StringConcat.concat2("Unknown error.: ", t.getMessage()),
        FirebaseAppDistributionException.Status.UNKNOWN,
        null,
        t);
  }
}
