/*
 * Wraps a mutable millisecond count whose text form comes from Clock2.formatDateTimeOrDefault.
 */
package unnamed;

public final class Timestamp {
  public long millis;

  public Timestamp(long millis) {
    this.millis = millis;
  }

  @Override
  public final String toString() {
    return Clock2.formatDateTimeOrDefault(this.millis);
  }
}
