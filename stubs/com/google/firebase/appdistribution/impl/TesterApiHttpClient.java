// Stand-in for Firebase App Distribution's TesterApiHttpClient (not served): keeps the parts it is made with; the stand-in calls no server.
package com.google.firebase.appdistribution.impl;

import android.content.Context;
import com.google.firebase.FirebaseOptions;

public final class TesterApiHttpClient {
  final Context applicationContext;
  final FirebaseOptions firebaseOptions;
  final HttpsUrlConnectionFactory httpsUrlConnectionFactory;

  public TesterApiHttpClient(Context applicationContext, FirebaseOptions firebaseOptions, HttpsUrlConnectionFactory httpsUrlConnectionFactory) {
    this.applicationContext = applicationContext;
    this.firebaseOptions = firebaseOptions;
    this.httpsUrlConnectionFactory = httpsUrlConnectionFactory;
  }
}
