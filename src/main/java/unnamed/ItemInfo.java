/*
 * Pairs a TransformState with a name as a timeline holder.
 */
package unnamed;

public final class ItemInfo extends TimelineHolder {
    public TransformState data;
    public String name;
}
