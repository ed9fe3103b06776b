package unnamed;

/**
 * Mutable boolean flag holder.
 * Mutable boolean box that code can share to set and read one flag; it is not synchronized.
 */
public final class FlagHolder {
  public boolean enabled;
  /**
   * The flag box that the owner shares (LandscapeContext puts a BooleanFlag here).
   */
  public Object flag;

  public FlagHolder(boolean z) {
    this.enabled = z;
  }

  /**
   * The form with the default-argument mask of the callers in front.
   */
  public FlagHolder(int mask, boolean z) {
    this(z);
  }

  public FlagHolder() {
  }

  /**
   * True while the flag is on; LandscapeContext's holder gates the seasonal spawns with it.
   */
  public final boolean isLocked() {
    return this.enabled;
  }
}
