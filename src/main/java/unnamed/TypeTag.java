package unnamed;

/**
 * A key of the shared ordered key map (PersistentState.HOLDER) that ViewUtils2.removeKey takes
 * out: one registered entry, compared by identity.
 */
public final class TypeTag {
}
