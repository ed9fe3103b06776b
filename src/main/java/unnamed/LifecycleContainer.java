package unnamed;

/**
 * What ActivityResultRegistry keeps under a key while its owner is started (the library's
 * CallbackAndContract): the contract that parses the result and the callback that gets it.
 */
public final class LifecycleContainer {
    public final androidx.activity.result.contract.ActivityResultContract contract;
    public final androidx.activity.result.ActivityResultCallback callback;

    public LifecycleContainer(androidx.activity.result.contract.ActivityResultContract contract, androidx.activity.result.ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
