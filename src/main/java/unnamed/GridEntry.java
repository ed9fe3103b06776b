package unnamed;

/**
 * A section title among the header rows (the leanback SectionRow copy): a row that has only its
 * header item and no content of its own.
 */
public final class GridEntry extends ControllerHolder {
    public GridEntry(LiteralMatcher header) {
        super(header);
    }
}
