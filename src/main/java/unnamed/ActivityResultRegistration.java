/*
 * Registers a fragment's activity-result launcher just before the fragment attaches, and publishes
 * it through a shared AtomicReference. beforeAttach builds a key from the fragment and gets the
 * registry by applying the function. It then registers under that key and stores the returned
 * launcher in the holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultRegistration extends PreAttachCallback {

    public final androidx.fragment.app.Fragment fragment;
    public final androidx.arch.core.util.Function contract;
    public final AtomicReference resultHolder;

    public final androidx.activity.result.contract.ActivityResultContract callback;
    public final androidx.activity.result.ActivityResultCallback options;

    public ActivityResultRegistration(
        androidx.fragment.app.Fragment fragment,
        androidx.arch.core.util.Function contract,
        AtomicReference result,
        androidx.activity.result.contract.ActivityResultContract callback,
        androidx.activity.result.ActivityResultCallback options
    ) {
        this.fragment = fragment;
        this.contract = contract;
        this.resultHolder = result;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void beforeAttach() {
        androidx.fragment.app.Fragment fragment = this.fragment;

        String key = androidx.fragment.app.FragmentResultKeyAccess.generateActivityResultKey(fragment);

        // The registry function is applied with a null argument. The field named callback holds
        // the contract and the field named options holds the result callback, which matches the
        // order register takes them in.
        ResultLauncher flow =
            ((ActivityResultRegistry)contract.apply(null))
                .register(key, fragment, callback, options);
        // Readers of the holder see the launcher only after this set has run.
        resultHolder.set(flow);
    }
}
