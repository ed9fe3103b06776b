// Stand-in for Firebase Remote Config's fetch handler (not served): every fetch completes with no new values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Date;
import java.util.HashMap;

public final class ConfigFetchHandler {
    public static Task b(FetchResponse response, ConfigContainer container) {
        return Tasks.forResult(response);
    }

    public static Object c(ConfigFetchHandler handler, Date time, Task task) {
        return Tasks.forResult(new FetchResponse());
    }

    public static Object d(ConfigFetchHandler handler, HashMap headers, Task task) {
        return Tasks.forResult(new FetchResponse());
    }

    public static Object e(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, HashMap headers, Task task) {
        return Tasks.forResult(new FetchResponse());
    }

    public static final class FetchResponse {
    }
}
