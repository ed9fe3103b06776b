/*
 * Runnable that carries out a deferred action on a ComponentActivity. Action 0 invalidates the
 * options menu, and any other value runs the activity's back-press handler through a reflective
 * helper. During back press, an IllegalStateException or NullPointerException is ignored only when
 * its message matches one exact text, and any other is rethrown.
 */
package unnamed;

public final class DeferredMenuAction implements Runnable {
    public final int action;
    public final androidx.activity.ComponentActivity host;

    public DeferredMenuAction(androidx.activity.ComponentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        int action = this.action;
        androidx.activity.ComponentActivity host = this.host;
        switch (action) {
            case 0:
                host.invalidateMenu();
                return;
            default:
                try {
                    // The activity is passed as the only argument after the null slot.
                    LibraryLambdas.call(androidx.activity.ComponentActivity.class, "access$onBackPressed$s1027565324", null, host);
                } catch (IllegalStateException e) {
                    // Only this exact message is swallowed, so a back press after state was saved
                    // is dropped, while a different message still propagates.
                    if (!Checks.equalsNullSafe(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!Checks.equalsNullSafe(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                return;
        }
    }
}
