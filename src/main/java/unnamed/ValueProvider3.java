package unnamed;

/**
 * Single-method interface whose get returns an untyped value.
 */
public interface ValueProvider3 {
   Object get();
}
