/*
 * Mutable holder for a tint, a filter rectangle and separate red, green and blue components.
 */
package unnamed;

public final class ColorTransform {
   public GroupActor tint;
   public FloatRect filter;
   public float red;
   public float green;
   public float blue;
}
