// Stand-in for Firebase App Distribution's dagger component (not served): only its module's content resolver binding.
package com.google.firebase.appdistribution.impl;

import android.content.ContentResolver;
import android.content.Context;

public final class AppDistroComponent {
    public static final class MainModule {
        public static ContentResolver bindContentResolver(Context applicationContext) {
            return applicationContext.getContentResolver();
        }
    }
}
