/*
 * Gives the rest of the app static access to the application context: getContext and its four
 * aliases return the context field or throw until it is set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.UninitializedPropertyAccessException;

/**
 * Holds the application context, set once by the Application's onCreate, and a main-thread
 * Handler made on first use.
 */
public abstract class AppContextHolder {
    /**
     * application is kept beside context, but no method here reads it.
     */
    public static Context application;
    public static Context context;
    public static final Lazy handler = new Lazy(new NoArgAction() {
        @Override
        public Object invoke() {
            return new Handler(Looper.getMainLooper());
        }
    });

    public static Context getContext() {
        Context current = context;
        // An unset context throws Kotlin's UninitializedPropertyAccessException instead of
        // returning null, so callers get a context or a failure, never null.
        if (current == null) {
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
        return current;
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context requireContext() {
        return getContext();
    }

    public static Context a() {
        return getContext();
    }
}
