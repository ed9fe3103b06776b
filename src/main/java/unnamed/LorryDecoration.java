package unnamed;

/**
 * A lorry decoration kind (pizza, ice cream, bread, ...): the name that gives its sprite
 * ("Lorry" + capitalised name), the sprite's offset on the lorry body in vector units (scaled by
 * LorrySymbol.applyDecoration) and the colour styles one of which is picked at random.
 */
public final class LorryDecoration {
    public final String name;
    public final float x;
    public final float y;
    public final LorryStyle[] styles;

    public LorryDecoration(String name, float x, float y, LorryStyle[] styles) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.styles = styles;
    }
}
