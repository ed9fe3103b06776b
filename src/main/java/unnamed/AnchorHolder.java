/*
 * Mutable pair of an anchor display object and a float offset.
 */
package unnamed;

public final class AnchorHolder {
  public ScalableDisplayObject anchor;
  public float offset;
}
