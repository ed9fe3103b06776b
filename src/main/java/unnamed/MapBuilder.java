package unnamed;

/**
 * The array-backed map that BackingMapEntry reads in place: keys and values share slot indexes,
 * values is made on the first write, and modCount counts structural changes. A map made read-only
 * refuses writes.
 */
public final class MapBuilder {
    public Object[] keys;
    public Object[] values;
    public int modCount;
    public boolean isReadOnly;

    public final void ensureWritable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    // Kotlin's MapBuilder hashing: keys and values fill slots 0..length-1 in order; presenceArray
    // holds each slot's place in hashArray (TOMBSTONE once removed), and hashArray holds slot + 1
    // (0 for free, TOMBSTONE for a removed one). size counts the live entries.
    private static final int MAGIC = -1640531527;
    private static final int TOMBSTONE = -1;
    public int[] presenceArray;
    public int[] hashArray;
    public int maxProbeDistance;
    public int length;
    public int hashShift;
    public int size;

    public final boolean isEmpty() {
        return size == 0;
    }

    public final boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    private int hash(Object key) {
        return key == null ? 0 : (key.hashCode() * MAGIC) >>> hashShift;
    }

    /** The slot holding key, or a negative value when the map has no such key. */
    public final int indexOf(Object key) {
        int hash = hash(key);
        int probesLeft = maxProbeDistance;
        while (true) {
            int index = hashArray[hash];
            if (index == 0) {
                return TOMBSTONE;
            }
            if (index > 0 && java.util.Objects.equals(keys[index - 1], key)) {
                return index - 1;
            }
            probesLeft--;
            if (probesLeft < 0) {
                return TOMBSTONE;
            }
            int current = hash;
            hash--;
            if (current == 0) {
                hash = hashArray.length - 1;
            }
        }
    }

    public final boolean containsEntry(java.util.Map.Entry entry) {
        int index = indexOf(entry.getKey());
        if (index < 0) {
            return false;
        }
        return java.util.Objects.equals(values[index], entry.getValue());
    }

    public final boolean containsAllEntries(java.util.Collection entries) {
        for (Object entry : entries) {
            try {
                if (entry == null || !containsEntry((java.util.Map.Entry) entry)) {
                    return false;
                }
            } catch (ClassCastException e) {
                return false;
            }
        }
        return true;
    }

    public final void clear() {
        ensureWritable();
        for (int i = 0; i < length; i++) {
            int hash = presenceArray[i];
            if (hash >= 0) {
                hashArray[hash] = 0;
                presenceArray[i] = TOMBSTONE;
            }
        }
        java.util.Arrays.fill(keys, 0, length, null);
        if (values != null) {
            java.util.Arrays.fill(values, 0, length, null);
        }
        size = 0;
        length = 0;
        modCount++;
    }

    public final void removeAt(int index) {
        keys[index] = null;
        if (values != null) {
            values[index] = null;
        }
        removeHashAt(presenceArray[index]);
        presenceArray[index] = TOMBSTONE;
        size--;
        modCount++;
    }

    private void removeHashAt(int removedHash) {
        int hashSize = hashArray.length;
        int hash = removedHash;
        // The hole left in hashArray is patched with a later key of the same probe chain.
        int hole = removedHash;
        int probeDistance = 0;
        int patchAttemptsLeft = Math.min(maxProbeDistance * 2, hashSize / 2);
        while (true) {
            int current = hash;
            hash--;
            if (current == 0) {
                hash = hashSize - 1;
            }
            probeDistance++;
            if (probeDistance > maxProbeDistance) {
                hashArray[hole] = 0;
                return;
            }
            int index = hashArray[hash];
            if (index == 0) {
                hashArray[hole] = 0;
                return;
            }
            if (index < 0) {
                hashArray[hole] = TOMBSTONE;
                hole = hash;
                probeDistance = 0;
            } else {
                int otherHash = hash(keys[index - 1]);
                if (((otherHash - hash) & (hashSize - 1)) >= probeDistance) {
                    hashArray[hole] = index;
                    presenceArray[index - 1] = hole;
                    hole = hash;
                    probeDistance = 0;
                }
            }
            patchAttemptsLeft--;
            if (patchAttemptsLeft < 0) {
                hashArray[hole] = TOMBSTONE;
                return;
            }
        }
    }
}
