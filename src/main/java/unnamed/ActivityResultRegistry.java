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
}
