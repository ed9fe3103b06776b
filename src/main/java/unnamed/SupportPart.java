package unnamed;

/**
 * A numbered part of the valley landscape (ValleyLandscape adds part 1 between the barn and the
 * bridge, at the barn's fog density). Its own clip and behaviour are not kept in the tree; it is a
 * part with none of its own, as SignPart and SeaLayerPart.
 */
public final class SupportPart extends LandscapePart {
    public final int kind;

    public SupportPart(int kind) {
        super(null, 3);
        this.kind = kind;
    }
}
