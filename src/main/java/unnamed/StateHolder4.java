/*
 * Plain mutable holder with public fields and no behaviour; nothing here validates or synchronises
 * them.
 */
package unnamed;

public final class StateHolder4 {
    public String name;
    public boolean enabled;
    public int flags;
    public SpriteNode sizeInfo;
    public ItemInfo extra;
    public int count;
    public TimelinePlayer secondaryRef;
    public long timestamp;
    public float progress;
    public TransformState leftRef;
    public TransformState primaryRef;
    public TransformState targetRef;
    public TransformState rightRef;
}
