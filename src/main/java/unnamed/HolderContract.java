package unnamed;

/**
 * The type of a value holder (ValueHolder9).
 */
public interface HolderContract {
}
