package unnamed;

/**
 * Mutable boolean flag holder.
 */
public final class FlagHolder {
  public boolean enabled;

  public FlagHolder(boolean z) {
    this.enabled = z;
  }
}
