// Stand-in for Firebase App Distribution's log wrapper (not served): writes to the Android log.
package com.google.firebase.appdistribution.impl;

import android.util.Log;

public final class LogWrapper {
    public static void v(String tag, String message) {
        Log.v("FirebaseAppDistribution", tag + ": " + message);
    }
}
