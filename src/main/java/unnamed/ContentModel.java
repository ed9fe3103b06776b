package unnamed;

/**
 * The value that ContentScreens.show hands to its content.
 */
public final class ContentModel {
}
