package unnamed;

/**
 * An unsigned short array (kotlin's UShortArray): the shorts it stores.
 */
public final class ShortArrayHolder {
    public final short[] values;

    public ShortArrayHolder(short[] values) {
        this.values = values;
    }
}
