/*
 * Logs named events to Firebase Analytics with string parameters. It gets the FirebaseAnalytics
 * instance lazily, from the global system context or from a given context, and logs locally even
 * when no instance can be had.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.Set;

import rs.core.MpLoggerKt;

public final class RsFirebaseAnalytics {
    public final LazyValue analyticsLazy;

    public RsFirebaseAnalytics() {
        this.analyticsLazy = new LazyValue(() -> {
            // Null until the system context is initialized; the caller must handle that.
            if (RsSystemContext.instance == null) {
                MpLoggerKt.severe("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
                return null;
            }
            return FirebaseAnalytics.getInstance(RsSystemContext.context);
        });
    }

    public RsFirebaseAnalytics(Context context) {
        // Here the instance comes from the given context through a kind 25 ContextSupplier.
        this.analyticsLazy = new LazyValue(new ContextSupplier(context, 25));
    }

    public FirebaseAnalytics getAnalytics() {
        Object value = this.analyticsLazy.getValue();
        return (FirebaseAnalytics) value;
    }

    public void logEvent2(String name, Map parameters) {
        MpLoggerKt.log("RsFirebaseAnalytics", name);

        Bundle bundle = null;
        if (parameters != null) {
            bundle = new Bundle();
            // Keys and values must be Strings for these casts. A null map sends the event with no
            // parameter bundle.
            for (Map.Entry it : (Set<Map.Entry>) parameters.entrySet()) {
                bundle.putString((String) it.getKey(), (String) it.getValue());
            }
        }

        FirebaseAnalytics analytics = this.getAnalytics();
        // Without an instance the event is only written to the local log.
        if (analytics != null) {
            analytics.logEvent(name, bundle);
        }
    }

    public void logEvent(String name, Map parameters) {
        logEvent2(name, parameters);
    }
}
