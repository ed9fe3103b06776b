package unnamed;

/**
 * A divider between header rows (the leanback DividerRow copy): a row without a header item.
 */
public final class SectionItem extends ControllerHolder {
    public SectionItem() {
        super(null);
    }
}
