// Stand-in for Firebase Remote Config's rollouts subscriptions (not served): hands subscribers the (empty) rollouts state.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import java.util.Collections;

public final class RolloutsStateSubscriptionsHandler {
    // The stand-in's containers hold no rollouts, so the subscriber gets an empty state.
    public static void a(RolloutsStateSubscriptionsHandler handler, Task task, RolloutsStateSubscriber subscriber, ConfigContainer container) {
        subscriber.onRolloutsStateChanged(RolloutsState.create(Collections.emptySet()));
    }

    public static void b(RolloutsStateSubscriber subscriber, RolloutsState state) {
        subscriber.onRolloutsStateChanged(state);
    }

    public static void c(RolloutsStateSubscriber subscriber, RolloutsState state) {
        subscriber.onRolloutsStateChanged(state);
    }
}
