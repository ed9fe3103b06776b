package unnamed;

/**
 * The specification of a value's animation, as the identity function (FunctionDispatcher,
 * VALUE_SPEC_IDENTITY) hands it back unchanged.
 */
public interface ValueSpec {
}
