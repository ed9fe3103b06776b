package unnamed;

/**
 * Something that can pulse a highlight (HighlightableItem): the header location button highlights
 * its target while the initial search is entered (SearchButtonAction) and stops it on exit
 * (HeaderLocationButton.exitHighlight).
 */
public interface Highlightable {
    void startHighlight();

    void stopHighlight();
}
