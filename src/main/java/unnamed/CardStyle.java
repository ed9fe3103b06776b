package unnamed;

/**
 * The style a styled card draws its ripple with: the text style whose colour, when specified,
 * is the ripple's colour. A card made without one has the default style (no colour), so its
 * ripple takes the theme's colour.
 */
public final class CardStyle {
    public final TextStyleSpec textStyle;

    public CardStyle(TextStyleSpec textStyle) {
        this.textStyle = textStyle;
    }
}
