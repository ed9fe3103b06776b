package unnamed;

/**
 * A layout-node property setter (see SetterKey), under the name its callers use.
 */
public interface CompositionKey extends SetterKey {
}
