// Stand-in for Firebase App Distribution's DevModeDetector (not served): keeps the application context it is made with.
package com.google.firebase.appdistribution.impl;

import android.content.Context;

public final class DevModeDetector {
  final Context applicationContext;

  public DevModeDetector(Context applicationContext) {
    this.applicationContext = applicationContext;
  }
}
