package unnamed;

import java.util.ArrayList;

/**
 * The host's start-up hooks: the actions that run first when the host has loaded (runEarly), and,
 * as an instance, the context the host hands to the advertising set-up.
 */
public final class StartupHooks implements AdvertisingContext {
    /** The actions that runEarly runs, in the order they were added. */
    public static final ArrayList<Runnable> earlyHooks = new ArrayList<>();
    public final int kind;

    public StartupHooks(int kind) {
        this.kind = kind;
    }

    public static void runEarly() {
        for (Runnable hook : earlyHooks) {
            hook.run();
        }
    }
}
