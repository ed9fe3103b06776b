// Stand-in for Firebase Remote Config's config container (not served): a set of key/value configs.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public final class ConfigContainer {
    public final Map<String, String> configs = new HashMap<>();
}
