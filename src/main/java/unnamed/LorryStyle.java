package unnamed;

/**
 * One colour scheme of a street lorry (LorrySymbol): the ARGB colours of its "color1", "color2" and
 * "color3" parts, tinted by the light in LorrySymbol.updateColorTransforms. The styles are listed
 * per decoration in LorrySymbol's static table; -1 is given where the decoration has no such part.
 */
public final class LorryStyle {
    public final int color1;
    public final int color2;
    public final int color3;

    public LorryStyle(int color1, int color2, int color3) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
    }
}
