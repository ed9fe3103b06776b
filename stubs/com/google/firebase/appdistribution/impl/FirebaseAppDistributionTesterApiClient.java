// Stand-in for Firebase App Distribution's FirebaseAppDistributionTesterApiClient (not served): a type only; the stand-in calls no tester API.
package com.google.firebase.appdistribution.impl;

public final class FirebaseAppDistributionTesterApiClient {
}
