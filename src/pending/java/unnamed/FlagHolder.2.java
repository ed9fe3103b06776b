package unnamed;

/**
 * Mutable boolean box that code can share to set and read one flag; it is not synchronized.
 */
public final class FlagHolder {
    public boolean flag;
}
