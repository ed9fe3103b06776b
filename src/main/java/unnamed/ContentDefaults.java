package unnamed;

/**
 * The default window insets of the expanding menu's sheet content (ExpandingMenu.MenuContainer's
 * default for its insets lambda), a composable of (Composer, changed flags) that gives the insets
 * the content is padded by: none, as the tree keeps no window-insets holder.
 */
public final class ContentDefaults implements BinaryFunction {
    public static final ContentDefaults INSTANCE = new ContentDefaults();

    private ContentDefaults() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return IdGenerator.EMPTY;
    }
}
