// Stand-in for Firebase Remote Config's config cache (not served): keeps the last container in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    public ConfigContainer container;

    public static Task a(ConfigCacheClient client, boolean updateInMemory, ConfigContainer container, Void unused) {
        if (updateInMemory) {
            client.container = container;
        }
        return Tasks.forResult(container);
    }

    public static Object b(ConfigCacheClient client, ConfigContainer container) {
        client.container = container;
        return null;
    }
}
