/*
 * Mutable holder of an x and y offset and a count, with no behaviour of its own.
 */
package unnamed;

public final class ScalePoint {
   public float offsetX;
   public float offsetY;
   public int count;
}
