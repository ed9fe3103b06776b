package unnamed;

/**
 * Shared default constants.
 */
public abstract class DefaultValues {
  public static final int version = 0;
  /**
   * The default constraints (Compose's Constraints()): 0 to unbounded, both ways.
   */
  public static final long defaultTimeout = PackedConstraints.pack(0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
}
