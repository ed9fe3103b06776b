// Stand-in for Firebase Remote Config (not served): keeps the defaults and settings the app sets and hands them back; a fetch completes with no new values.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    public final Context context;
    public final Map<String, String> values = new HashMap<>();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    public CustomSignals customSignals;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            // Built directly rather than taken from the app's components, so it is a different
            // object from any that RemoteConfigRegistrar.a makes; the library returns the
            // component's instance.
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    // Reads a defaults XML resource: <defaultsMap><entry><key>k</key><value>v</value></entry>...
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try {
            XmlResourceParser parser = this.context.getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlResourceParser.END_DOCUMENT) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this.values) {
            this.values.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        a(this, configSettings);
        return Tasks.forResult(null);
    }

    // No server: the fetch succeeds and brings no values.
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    // Nothing was fetched, so nothing new is activated.
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /**
     * Hands back the settings object, unlike the library, whose getInfo returns a
     * FirebaseRemoteConfigInfo with the fetch status and time.
     */
    public FirebaseRemoteConfigSettings getInfo() {
        return this.settings;
    }

    public String getString(String key) {
        synchronized (this.values) {
            String value = this.values.get(key);
            return value != null ? value : "";
        }
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key)).matches();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static Object a(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings configSettings) {
        config.settings = configSettings;
        return null;
    }

    public static Object b(FirebaseRemoteConfig config, Task task) {
        return task.isSuccessful();
    }

    public static Object c(FirebaseRemoteConfig config, CustomSignals signals) {
        config.customSignals = signals;
        return null;
    }

    public static Object e(Task first, Task task) {
        return first;
    }

    public static Task h(FirebaseRemoteConfig config, Void unused) {
        return config.activate();
    }

    public static Object i(FirebaseRemoteConfig config, Task fetched, Task active, Task task) {
        return config.activate();
    }

    public static Object j(FirebaseRemoteConfig config) {
        return config.getInfo();
    }
}
