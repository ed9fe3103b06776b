package unnamed;

/**
 * Mutable boolean flag holder.
 * Mutable boolean box that code can share to set and read one flag; it is not synchronized.
 */
public final class FlagHolder {
  public boolean enabled;
  public boolean flag;

  public FlagHolder(boolean z) {
    this.enabled = z;
  }

  public FlagHolder() {
  }
}
