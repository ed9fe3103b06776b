// Stand-in for Firebase Remote Config's parameter getter (not served): tells a listener which key was read from which container.
package com.google.firebase.remoteconfig.internal;

import java.util.function.BiConsumer;

public final class ConfigGetParameterHandler {
    public static void a(BiConsumer listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
