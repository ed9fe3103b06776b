package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activity result registry copy (androidx.activity ActivityResultRegistry): the request code
 * of each registered key, the keys whose launch waits for a result, the callback and contract
 * registered under a key while its owner is started, and the results that arrived while no
 * callback was there (parsed ones in pendingResults, raw ActivityResult parcels in savedData).
 * A subclass starts the request (dispatchLaunch = the library's onLaunch).
 */
public abstract class ActivityResultRegistry {
    public final LinkedHashMap codeToKey = new LinkedHashMap();
    public final Map keyToCode = new LinkedHashMap();
    /** The callback and contract (LifecycleContainer) of each key whose owner is started. */
    public final Map lifecycleContainers = new LinkedHashMap();
    /** The keys launched and still waiting for their result. */
    public final ArrayList pendingKeys = new ArrayList();
    /** Results already parsed, kept until a callback is registered for their key. */
    public final LinkedHashMap pendingResults = new LinkedHashMap();
    /** Raw results (ActivityResult) kept by key until a callback is registered. */
    public final Bundle savedData = new Bundle();

    /** Starts the request for the contract's input under the request code. */
    public abstract void dispatchLaunch(int requestCode, androidx.activity.result.contract.ActivityResultContract contract, Object input);

    /**
     * Drops the key: its request code (unless a launch still waits for its result), its callback
     * and any result kept for it.
     */
    public final void unregister(String key) {
        if (!this.pendingKeys.contains(key)) {
            Object code = this.keyToCode.remove(key);
            if (code != null) {
                this.codeToKey.remove(code);
            }
        }
        this.lifecycleContainers.remove(key);
        if (this.pendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + this.pendingResults.get(key));
            this.pendingResults.remove(key);
        }
        if (this.savedData.containsKey(key)) {
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + this.savedData.getParcelable(key));
            this.savedData.remove(key);
        }
    }

    /**
     * Registers the contract and callback under the key for the owner's lifecycle (the library's
     * register with a LifecycleOwner): the key gets a request code; while the owner is started
     * the callback and contract are kept and a result that waited for them is delivered; on stop
     * they are dropped and on destroy the key is unregistered.
     */
    public final ResultLauncher register(final String key, androidx.lifecycle.LifecycleOwner owner, final androidx.activity.result.contract.ActivityResultContract contract, final androidx.activity.result.ActivityResultCallback callback) {
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + owner + " is attempting to register while current state is " + lifecycle.getCurrentState() + ". LifecycleOwners must call register before they are STARTED.");
        }
        registerKey(key);
        lifecycle.addObserver(new androidx.lifecycle.LifecycleEventObserver() {
            @Override
            public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
                if (androidx.lifecycle.Lifecycle.Event.ON_START == event) {
                    lifecycleContainers.put(key, new LifecycleContainer(contract, callback));
                    if (pendingResults.containsKey(key)) {
                        Object parsed = pendingResults.get(key);
                        pendingResults.remove(key);
                        callback.onActivityResult(parsed);
                    }
                    androidx.activity.result.ActivityResult raw = androidx.core.os.BundleCompat.getParcelable(savedData, key, androidx.activity.result.ActivityResult.class);
                    if (raw != null) {
                        savedData.remove(key);
                        callback.onActivityResult(contract.parseResult(raw.getResultCode(), raw.getData()));
                    }
                } else if (androidx.lifecycle.Lifecycle.Event.ON_STOP == event) {
                    lifecycleContainers.remove(key);
                } else if (androidx.lifecycle.Lifecycle.Event.ON_DESTROY == event) {
                    unregister(key);
                }
            }
        });
        return new ResultLauncher(this, key, contract, 0);
    }

    /** Gives the key a request code (a random one above 0xFFFF that no key holds) unless it has one. */
    private void registerKey(String key) {
        if (this.keyToCode.get(key) != null) {
            return;
        }
        java.util.Random random = new java.util.Random();
        int code = random.nextInt((Integer.MAX_VALUE - 0x10000) + 1) + 0x10000;
        while (this.codeToKey.containsKey(code)) {
            code = random.nextInt((Integer.MAX_VALUE - 0x10000) + 1) + 0x10000;
        }
        this.codeToKey.put(code, key);
        this.keyToCode.put(key, code);
    }
}
