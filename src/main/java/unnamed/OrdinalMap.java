/*
 * Builds a nine-entry lookup table, ORDINAL_MAP, in a static initializer. Each position holds a
 * value from 1 to 9 in a fixed order; for example entry 6 holds 3 and entry 2 holds 4.
 */
package unnamed;

public abstract class OrdinalMap {
    public static final int[] ORDINAL_MAP;

    static {
        int[] sequence = new int[9];
        // The copied sequence only fixes the table length at 9; its values are not read.
        System.arraycopy(MathUtils.sequence, 0, sequence, 0, 9);
        int[] mapping = new int[sequence.length];
        // Each slot is assigned in its own try block that catches NoSuchFieldError, so a failure
        // leaves only that slot at 0.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ORDINAL_MAP = mapping;
    }
}
