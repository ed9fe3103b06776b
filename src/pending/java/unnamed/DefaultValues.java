package unnamed;

/**
 * Shared default constants.
 */
public abstract class DefaultValues {
  public static final int version = 0;
  /**
   * Default timeout packed from three fields, the last being 15.
   */
  public static final long defaultTimeout = PackedValues.pack(0, 0, 15);
}
