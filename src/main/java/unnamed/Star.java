package unnamed;

/**
 * One gift star of a StarField (made by StarField.createStar): the field it belongs to, its
 * "GiftStar" sprite, whether it is flying now and its flight speed.
 */
public final class Star {
    public final StarField field;
    public final GroupActor sprite;
    /** False until the star is launched; createStar makes it inactive. */
    public boolean active;
    /** Flight speed, between 0.4 and 0.5 as createStar sets it. */
    public float speed;

    public Star(StarField field, GroupActor sprite) {
        this.field = field;
        this.sprite = sprite;
    }
}
