package unnamed;

/**
 * A layout-node property setter (see SetterKey), under the name its callers use.
 */
public interface StyleKey extends SetterKey {
}
