package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * A count per key (androidx.collection's MutableObjectIntMap as the slot reuse policy uses it: how
 * many slots of each content type are kept). indexOf gives the index of a key's count in values,
 * or -1 when the key has none.
 */
public final class TypeCountMap {
    public Object[] keys = new Object[8];
    public int[] values = new int[8];
    public int size;

    public final int indexOf(Object key) {
        for (int i = 0; i < this.size; i++) {
            if (Objects.equals(this.keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public final void put(Object key, int value) {
        int index = indexOf(key);
        if (index < 0) {
            if (this.size == this.keys.length) {
                this.keys = Arrays.copyOf(this.keys, this.size * 2);
                this.values = Arrays.copyOf(this.values, this.size * 2);
            }
            index = this.size++;
            this.keys[index] = key;
        }
        this.values[index] = value;
    }

    public final void clear() {
        Arrays.fill(this.keys, 0, this.size, null);
        this.size = 0;
    }
}
