// Stand-in for Firebase Remote Config's realtime client (not served): opens no connection.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigRealtimeHttpClient {
    public static Object a(ConfigRealtimeHttpClient client, Task first, Task task) {
        return Tasks.forResult(null);
    }

    public static Object b(ConfigRealtimeHttpClient client, Task first, Task second, Task task) {
        return Tasks.forResult(null);
    }
}
