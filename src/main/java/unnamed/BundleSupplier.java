/*
 * Builds a Bundle of saved state from one of four kinds of source, chosen by kind. Kind 0 is a
 * component saver, kind 1 is a provider registry's lists, and kind 2 is a fragment manager. Any
 * other kind is a state handle, which first folds its flows and nested providers into its values
 * and then packs those values as key–value pairs.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BundleSupplier implements StateBundleProvider {
    public final int kind;
    public final Object source;

    public BundleSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle toBundle() {
        // Each kind casts source to a different type, so the kind passed to the constructor must
        // match the object given.
        switch (kind) {
            case 0:
                return ComponentStateSaver.saveState((ComponentStateSaver) source);
            case 1: {
                Map map = ((ProviderRegistry) source).snapshot();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    // putParcelableArrayList needs an ArrayList, so any other List is copied into
                    // one first.
                    List value = (List) entry.getValue();
                    bundle.putParcelableArrayList(key,
                            value instanceof ArrayList ? (ArrayList) value : new ArrayList<>((Collection) value));
                }
                return bundle;
            }
            case 2:
                return androidx.fragment.app.FragmentManagerSaveAccess.saveAllStateInternal((androidx.fragment.app.FragmentManager) source);
            default: {
                StateHandle handle = (StateHandle) source;
                // Each flow's current value is stored under its key first, then each provider's
                // bundle, so both end up in values before values is packed below.
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.copyOf(handle.flows).entrySet()) {
                    String key = (String) entry.getKey();
                    handle.set(((kotlinx.coroutines.flow.MutableStateFlow) entry.getValue()).getValue(), key);
                }
                for (Map.Entry entry : (Set<Map.Entry>) MapUtils.copyOf(handle.providers).entrySet()) {
                    String key = (String) entry.getKey();
                    handle.set(((StateBundleProvider) entry.getValue()).toBundle(), key);
                }
                LinkedHashMap values = handle.values;
                kotlin.Pair[] pairs;
                // An empty map gives zero pairs, which yields an empty Bundle.
                if (values.isEmpty()) {
                    pairs = new kotlin.Pair[0];
                } else {
                    ArrayList list = new ArrayList<>(values.size());
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        list.add(new kotlin.Pair(key, value));
                    }
                    pairs = (kotlin.Pair[]) list.toArray(new kotlin.Pair[0]);
                }
                // Each pair becomes one Bundle entry, in the LinkedHashMap's insertion order.
                return androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
            }
        }
    }
}
