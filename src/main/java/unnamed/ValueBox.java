/*
 * Mutable holder for an x/y offset pair and a pointer id.
 */
package unnamed;

public final class ValueBox {

    public float offsetX;
    public float offsetY;

    public int pointerId;
}
