package unnamed;

/** The type the dead case 1 of DeferredAction5 casts to; nothing in the tree constructs or implements it. */
public interface SpriteFrameSource {
    String[] getFrameNames();

    TickerDialogHost getAtlas();
}
