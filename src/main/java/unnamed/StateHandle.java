package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of one saved state handle (lifecycle's SavedStateHandleImpl), held by StoreHolder:
 * the plain values by key, the nested providers whose bundles are saved under their keys, the
 * flows that follow a key's value, and the supplier (BundleSupplier, kind 3) that writes it all
 * into a bundle for HandlesStateProvider.
 */
public final class StateHandle {
    public final LinkedHashMap values;
    public final LinkedHashMap providers = new LinkedHashMap();
    public final LinkedHashMap flows = new LinkedHashMap();
    public final StateBundleProvider supplier = new BundleSupplier(this, 3);

    /** The values are copied, so later changes to the caller's map do not reach the handle. */
    public StateHandle(Map initialState) {
        this.values = new LinkedHashMap(initialState);
    }

    /** Sets the value under key, and passes it on to the key's flow, if any. */
    public final void set(Object value, String key) {
        this.values.put(key, value);
        Object flow = this.flows.get(key);
        if (flow != null) {
            ((kotlinx.coroutines.flow.MutableStateFlow) flow).setValue(value);
        }
    }
}
