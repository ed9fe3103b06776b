package unnamed;

/**
 * The host's feature controller, held in AuthorLandscapeState.featureController (a model-part
 * name, written here by core to bring AuthorLandscapeState in). Nothing in the tree sets or reads
 * that field yet, so the class carries no members; feature flags live in FeatureFlags.
 */
public class FeatureController {
}
