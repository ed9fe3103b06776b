/*
 * Merges stored preferences into a preference holder as a suspending three-argument function.
 * invoke builds a fresh instance with the continuation, stores the snapshot and the holder, and
 * runs invokeSuspend at once. invokeSuspend filters the snapshot's entries, drops keys the holder
 * already has and adds the rest, so holder values win over stored ones. Example: holder {a=1} and
 * stored {a=2, b=true}, with keys null, give {a=1, b=true}.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function3;

public final class PreferencesSnapshotFunction extends LambdaImpl implements Function3 {
    public PreferenceSnapshot store;
    public ValueHolder5 schema;

    public PreferencesSnapshotFunction(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PreferenceSnapshot preferenceSnapshot = (PreferenceSnapshot) obj;
        ValueHolder5 valueHolder5 = (ValueHolder5) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        // A new instance per call keeps each call's snapshot and holder off the shared lambda
        // object.
        PreferencesSnapshotFunction function = new PreferencesSnapshotFunction(3, continuation2);
        function.store = preferenceSnapshot;
        function.schema = valueHolder5;
        return function.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before any work is done.
        ResultUtils.throwOnFailure(obj);
        PreferenceSnapshot preferenceSnapshot = this.store;
        ValueHolder5 valueHolder5 = this.schema;
        // Holder keys are collected as their string values for the duplicate check below.
        Set set = (Set) valueHolder5.getValues().keySet();
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(set, 10));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(((LandscapeId) it.next()).value);
        }
        Map<String, ?> all = preferenceSnapshot.preferences.getAll();
        all.getClass();
        LinkedHashMap filtered = new LinkedHashMap();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String str = entry.getKey();
            Set set2 = preferenceSnapshot.keys;
            // A null keys set keeps every stored entry; otherwise only the listed names pass.
            if (set2 == null || set2.contains(str)) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        int mapCapacity = MapFactory.mapCapacity(filtered.size());
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (Map.Entry entry2 : (Set<Map.Entry>) filtered.entrySet()) {
            Object key = entry2.getKey();
            Object value = entry2.getValue();
            if (value instanceof Set) {
                // String sets are copied here. Set values sent to the final map are therefore
                // copies, still Sets.
                value = new LinkedHashSet((Set) value);
            }
            linkedHashMap.put(key, value);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Names the holder already has are skipped, so stored values never overwrite them.
            if (!arrayList.contains((String) entry3.getKey())) {
                linkedHashMap2.put(entry3.getKey(), entry3.getValue());
            }
        }
        Map values = valueHolder5.getValues();
        // The holder's map is copied, so the holder itself is left unchanged.
        EditablePreferences valueMap = new EditablePreferences(new LinkedHashMap(values), false);
        for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            String key2 = (String) entry4.getKey();
            Object value2 = entry4.getValue();
            // Only Boolean, Float, Integer, Long, String and Set values are added, and any other
            // type is dropped silently. getClass() on the key throws on a null name.
            if (value2 instanceof Boolean) {
                key2.getClass();
                valueMap.putValue(new LandscapeId(key2), value2);
            } else if (value2 instanceof Float) {
                key2.getClass();
                valueMap.putValue(new LandscapeId(key2), value2);
            } else if (value2 instanceof Integer) {
                key2.getClass();
                valueMap.putValue(new LandscapeId(key2), value2);
            } else if (value2 instanceof Long) {
                key2.getClass();
                valueMap.putValue(new LandscapeId(key2), value2);
            } else if (value2 instanceof String) {
                key2.getClass();
                valueMap.putValue(new LandscapeId(key2), value2);
            } else if (value2 instanceof Set) {
                key2.getClass();
                valueMap.putValue(new LandscapeId(key2), (Set) value2);
            }
        }
        Map result = valueMap.asMap();
        // The result is copied once more into an EditablePreferences created with true instead of
        // false.
        return new EditablePreferences(new LinkedHashMap(result), true);
    }
}
