/*
 * Holds two maps from string keys to lists. initialMap is filled once from the constructor's map
 * and drained by resolveFirst; lazyMap is made on the first register call and holds NoArgAction
 * providers. getAll merges both into a new HashMap: initialMap lists go in as stored, and each
 * provider list is invoked anew, with every non-null result passed through validate, and a
 * rejected value goes to throwIllegalState. snapshot returns getAll. The static SHOT_LOCALES list
 * is built once when the class loads and holds a single VillageMapping whose locale is "en".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registry of keyed values and providers.
 * Values given at construction are handed out one at a time by {@link #resolveFirst}.
 * Providers registered at runtime are invoked each time {@link #getAll} collects the values.
 *
 * @param initialProviders values registered at construction time, by key
 * @param validator checks each provided value before it is collected
 */
public final class ProviderRegistry implements ProviderApi {
    /** The app-wide providers that the application installs at start. */
    public static Providers providers;

    /**
     * The screenshot tool's locale list, one entry per shot round (ChainTask takes it by index):
     * the tree holds no locale data, so there is one plain entry, as LocationCatalogs has one plain
     * catalog: the English locale, metric units (null) and no village names.
     */
    public static final List SHOT_LOCALES = createShotLocales();

    /**
     * Hands out the shared list itself, not a copy, so a caller that changes it changes it for
     * every caller.
     */
    public static List getProviders() {
        return SHOT_LOCALES;
    }

    private static List createShotLocales() {
        VillageMapping english = new VillageMapping();
        english.locale = "en";
        ArrayList list = new ArrayList();
        list.add(english);
        return list;
    }

    /**
     * Null when the constructor received a null or empty map; resolveFirst and getAll both check
     * for this.
     */
    public final ChunkArrays initialMap;

    /**
     * Created by the first successful register and kept from then on.
     */
    public ChunkArrays lazyMap = null;

    public final ScopeInitializer validator;

    public ProviderRegistry(final Map initialProviders, final ScopeInitializer validator) {
        this.validator = validator;
        // The store is sized to the incoming map. Values are stored as given, and getAll and
        // resolveFirst later cast them to List, so each value needs to be a list.
        if (initialProviders != null && !initialProviders.isEmpty()) {
            final ChunkArrays object2ObjectChunkArrays = new ChunkArrays(initialProviders.size());
            final Iterator iterator = initialProviders.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                object2ObjectChunkArrays.put(entry.getKey(), entry.getValue());
            }
            this.initialMap = object2ObjectChunkArrays;
        } else {
            this.initialMap = null;
        }
    }

    @Override
    public final Scene register(final String key, final NoArgAction provider) {
        final int length = key.length();
        var i = 0;
        // Looks for a first non-blank character; an empty key, or one made only of blank
        // characters, falls out of the loop to throwIllegalArgument. The key is stored as given,
        // surrounding blanks included, so " a" and "a" are separate keys.
        while (i < length) {
            final char c = key.charAt(i);
            if (!ViewModelScope.isBlankChar(c)) {
                ChunkArrays chunkArrays = this.lazyMap;
                if (chunkArrays == null) {
                    chunkArrays = new ChunkArrays();
                    this.lazyMap = chunkArrays;
                }
                // Several providers under one key share one list, in registration order.
                Object list = chunkArrays.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    chunkArrays.put(key, list);
                }
                ((List) list).add(provider);
                final Scene registration = new Scene(chunkArrays, 3, key, provider);
                return registration;
            }
            ++i;
        }
        ThrowHelpers.throwIllegalArgument("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean validate(final Object value) {
        // Unboxes the validator's result; a null result fails with a NullPointerException.
        return (Boolean) this.validator.invoke(value);
    }

    @Override
    public final Map getAll() {
        final ChunkArrays map = this.initialMap;
        // With neither map present, the shared empty map is returned rather than a new HashMap.
        if (map == null && this.lazyMap == null) {
            return EmptyMap.INSTANCE;
        }

        final int mapSize = map != null ? map.size : 0;

        final ChunkArrays providers2 = this.lazyMap;
        final int providersSize = providers2 != null ? providers2.size : 0;

        // Capacity is the sum of both sizes. A key found in both maps ends up with the provider
        // result, because provider entries are put second.
        final Map requested = new HashMap<>(mapSize + providersSize);

        // Copy static results
        if (map != null) {
            final Object[] keys = map.keys;
            final Object[] values = map.values;
            final long[] control = map.metadata;
            final int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long controlGroup = control[group];
                    // A group is skipped only when every one of its bytes has the top bit set and
                    // the lowest bit clear.
                    if ((~controlGroup << 7 & controlGroup & 0x8080808080808080L) != 0x8080808080808080L) {
                        // Same rule as in the set view: 8 slots per group, 7 for the final group.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((controlGroup & 255L) < 128L) {
                                int index = (group << 3) + slot;
                                final String key = (String) keys[index];
                                final List list = (List) values[index];
                                // The stored List objects go in themselves, so changing a returned
                                // list changes what initialMap holds.
                                requested.put(key, list);
                            }

                            controlGroup >>= 8;
                        }

                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }

        // Evaluate dynamic providers
        final ChunkArrays providers = this.lazyMap;
        if (providers != null) {
            final Object[] keys = providers.keys;
            final Object[] values = providers.values;
            final long[] control = providers.metadata;
            final int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long controlGroup = control[group];
                    if ((~controlGroup << 7 & controlGroup & 0x8080808080808080L) != 0x8080808080808080L) {
                        final int slotCount = 8 - (~(group - lastGroup) >>> 31);

                        for (int slot = 0; slot < slotCount; ++slot) {
                            if ((controlGroup & 255L) < 128L) {
                                final int index = (group << 3) + slot;
                                final String key = (String) keys[index];
                                final List list = (List) values[index];
                                // A single provider gives a one-element list, and a null result
                                // leaves the key out of the map altogether.
                                if (list.size() == 1) {
                                    final Object value = ((NoArgAction) list.get(0)).invoke();
                                    if (value != null) {
                                        if (!this.validate(value)) {
                                            // A rejected value ends the whole call, and the
                                            // entries gathered so far are not returned.
                                            CommonListener.throwIllegalState(AppContainer.describeValue(value));
                                            return null;
                                        }
                                        requested.put(key, CollectionUtils2.singletonList(value));
                                    }
                                } else {
                                    // With several providers, a null result is kept in the list,
                                    // so its size equals the provider count; only non-null values
                                    // are validated.
                                    final ArrayList validated = new ArrayList<>(list.size());
                                    final Iterator iterator = list.iterator();

                                    while (iterator.hasNext()) {
                                        final Object value = ((NoArgAction) iterator.next()).invoke();
                                        if (value != null && !this.validate(value)) {
                                            CommonListener.throwIllegalState(AppContainer.describeValue(value));
                                            return null;
                                        }
                                        validated.add(value);
                                    }
                                    requested.put(key, validated);
                                }
                            }

                            controlGroup >>= 8;
                        }

                        if (slotCount != 8) {
                            // Returns once the final group is done, after every live slot has been
                            // visited.
                            return requested;
                        }
                    }
                    if (group == lastGroup) {
                        return requested;
                    }
                    group++;
                }
            }
        }

        return requested;
    }

    @Override
    public final Object resolveFirst(final String key) {
        // Take the values stored under the key out of the static map
        final ChunkArrays map = this.initialMap;
        // remove takes the whole entry out before anything is checked, so a stored empty list
        // leaves the key gone and yields null.
        final List staticList = map != null ? (List) map.remove(key) : null;
        if (staticList != null && !((Collection<?>) staticList).isEmpty()) {
            // Example: a stored [a, b, c] returns a and leaves [b, c] under the key for the next
            // call; a one-element list returns its value and leaves no entry.
            if (staticList.size() > 1 && map != null) {
                // Put the remaining values back under the key
                final List tail = staticList.subList(1, staticList.size());
                // A negative index is turned into a slot index by flipping its bits, and the key
                // and tail are then written straight into the arrays at that slot.
                var index = map.indexOf(key);
                if (index < 0) {
                    index = index ^ -1;
                }
                final Object[] values = map.values;
                var previous = values[index];
                map.keys[index] = key;
                values[index] = tail;
                var previousList = (List) previous;
            }
            final Object first = staticList.get(0);
            return first;
        }

        // No static value under the key
        return null;
    }

    /** The saved values of every key (getAll), as the state bundle is built from them (BundleSupplier). */
    public final Map snapshot() {
        return getAll();
    }
}
