// Stand-in for Firebase Remote Config's component registrar (not served): makes the remote config for the container's app.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class RemoteConfigRegistrar {
    public static FirebaseRemoteConfig a(Qualified qualified, ComponentContainer container) {
        return new FirebaseRemoteConfig(container.get(FirebaseApp.class).getApplicationContext());
    }
}
