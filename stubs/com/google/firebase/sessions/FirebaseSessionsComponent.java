// Stand-in for the Firebase Sessions 2.1 component (not served; 2.0.7 is): only its module's data store corruption handlers.
package com.google.firebase.sessions;

import android.util.Log;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

public final class FirebaseSessionsComponent {
    public static final class MainModule {
        public static final class Companion {
            // A corrupt session data file is replaced by the serializer's default value.
            public static Object a(SessionDataSerializer serializer, CorruptionException e) {
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e);
                return serializer.defaultValue;
            }

            // A corrupt settings file is replaced by empty preferences.
            public static Preferences c(CorruptionException e) {
                Log.w("FirebaseSessions", "CorruptionException in settings DataStore", e);
                return PreferencesFactory.createEmpty();
            }
        }
    }
}
