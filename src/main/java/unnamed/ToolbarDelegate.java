package unnamed;

/**
 * The toolbar behind an action bar (appcompat's DecorToolbar, as the tree keeps it): ToolbarHelper,
 * the ToolbarWidgetWrapper copy, implements it. No caller in the tree reaches a toolbar through
 * this type, so none of DecorToolbar's members is declared here.
 */
public interface ToolbarDelegate {
}
