/*
 * Registry backed by one raw LinkedHashMap whose key and value types depend on the method used.
 * addMigrations maps start versions to TreeMaps of end version to migration. registerConstructor
 * maps class references to lists of constructor callbacks, and getFactory reads name keys as
 * factories. newInstance tries a type's callbacks in registration order and returns the first
 * instance produced.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

public final class TypeFactoryRegistry {
    public final LinkedHashMap constructors;

    public TypeFactoryRegistry(int i) {
        switch (i) {
            case 1:
                new LazyValue(new ServiceFactory(18));
                new LazyValue(new ServiceFactory(19));
                constructors = new LinkedHashMap();
                return;
            case 3:
                constructors = new LinkedHashMap();
                return;
            default:
                constructors = new LinkedHashMap();
                return;
        }
    }

    public TypeFactoryRegistry(ParametersMap factoriesMap) {
        Map factories = factoriesMap.entries;
        factories.getClass();
        // Copies the given entries into a new insertion-ordered map, so later changes to the
        // source map are not seen.
        constructors = new LinkedHashMap(factories);
    }

    public void addMigrations(androidx.room.migration.Migration... migrations) {
        for (androidx.room.migration.Migration migration : migrations) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            Integer key = startVersion;
            TreeMap targetMap = (TreeMap) constructors.get(key);
            if (targetMap == null) {
                // The TreeMap keeps end versions sorted ascending under each start version.
                targetMap = new TreeMap<>();
                constructors.put(key, targetMap);
            }
            // A second migration with the same start and end versions replaces the first, after a
            // warning under the ROOM log tag.
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap.get(endVersion) + " with " + migration);
            }
            targetMap.put(endVersion, migration);
        }
    }

    public void registerConstructor(KClassRef kClassRef, Callback2 constructor) {
        Map<KClassRef, List<Callback2>> map = constructors;
        List<Callback2> list = map.get(kClassRef);
        if (list == null) {
            list = new ArrayList();
            map.put(kClassRef, list);
        }
        // Duplicate registrations are kept, and callbacks are tried in the order they were added.
        list.add(constructor);
    }

    public NoArgAction getFactory(String name) {
        name.getClass();
        return (NoArgAction) constructors.get(name);
    }

    public ScriptAction newInstance(KClassRef type, Object... constructorArgs) {
        type.getClass();
        List constructors = (List) this.constructors.get(type);
        if (constructors == null) {
            // A type with no registered list fails immediately, without trying anything.
            throw new NoSuchElementException("Unregistered type: ".concat(type.toString()));
        } else {
            Iterator iterator = constructors.iterator();
            while (iterator.hasNext()) {
                try {
                    // Any Exception or Error moves on to the next callback. That includes a
                    // ClassCastException from the cast and a NullPointerException from a null
                    // result.
                    ScriptAction instance = (ScriptAction) ((Callback2) iterator.next()).invoke(constructorArgs);
                    instance.getClass();
                    // Stores the requested type in the instance's logger field before returning
                    // it.
                    instance.logger = type;
                    return instance;
                } catch (Exception | Error e) {
                    /* ignore */
                }
            }
            // Reached only when every registered callback failed.
            throw new NoSuchElementException("Unregistered constructor for ".concat(type.toString()));
        }
    }
}
