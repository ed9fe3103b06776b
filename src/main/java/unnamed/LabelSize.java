/*
 * Immutable pair of a text label and a float size.
 */
package unnamed;

public final class LabelSize {
  public final String label;
  public final float size;

  public LabelSize(String str, float f) {
    this.size = f;
    this.label = str;
  }
}
