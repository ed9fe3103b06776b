/*
 * Keeps int keys paired with int, float, String or boolean values. Each value type has its own
 * pair of arrays and its own count. Each add method writes the key and the value at the same index
 * and then advances that count, so a key array and its value array line up slot for slot. No
 * method here removes, updates or looks up entries.
 */
package unnamed;

import java.util.Arrays;

// Parallel key/value arrays for each value type; each pair doubles in size when full
public final class GrowableArrays2 {
    public int[] keys;
    public int[] values;
    public int size;

    public int[] floatKeys;
    public float[] floats;
    public int floatSize;

    public int[] stringKeys;
    public String[] strings;
    public int stringSize;

    public int[] boolKeys;
    public boolean[] flags;
    public int flagSize;

    /**
     * Takes the value first and the key second, unlike the other add methods. When full, both
     * arrays double: with length 4 and floatSize 4, they become length 8, the entry lands at index
     * 4 and floatSize becomes 5.
     */
    public final void addFloat(float value, int key) {
        // Grow if needed
        if (this.floatSize >= this.floatKeys.length) {
            this.floatKeys = Arrays.copyOf(this.floatKeys, this.floatKeys.length * 2);
            this.floats = Arrays.copyOf(this.floats, this.floats.length * 2);
        }

        // Store key
        this.floatKeys[this.floatSize] = key;
        // Store value, increment size
        this.floats[this.floatSize++] = value;
    }

    public final void addInt(int key, int value) {
        if (this.size >= this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.keys.length * 2);
            this.values = Arrays.copyOf(this.values, this.values.length * 2);
        }

        this.keys[this.size] = key;
        this.values[this.size++] = value;
    }

    public final void addString(int key, String value) {
        if (this.stringSize >= this.stringKeys.length) {
            this.stringKeys = Arrays.copyOf(this.stringKeys, this.stringKeys.length * 2);
            this.strings = Arrays.copyOf(this.strings, this.strings.length * 2);
        }

        this.stringKeys[this.stringSize] = key;
        this.strings[this.stringSize++] = value;
    }

    public final void addBoolean(int key, boolean value) {
        if (this.flagSize >= this.boolKeys.length) {
            this.boolKeys = Arrays.copyOf(this.boolKeys, this.boolKeys.length * 2);
            this.flags = Arrays.copyOf(this.flags, this.flags.length * 2);
        }

        this.boolKeys[this.flagSize] = key;
        this.flags[this.flagSize++] = value;
    }
}
