package unnamed;

/**
 * The host's locale controller, held in AuthorLandscapeState.localeController. Nothing in the tree
 * sets or reads that field yet, so the class carries no members; the locale state itself lives in
 * LocaleManager.
 */
public class LocaleController {
}
