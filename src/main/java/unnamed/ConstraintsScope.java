package unnamed;

/**
 * The scope of a BoxWithConstraints' content (Compose's BoxWithConstraintsScope: the incoming
 * constraints and the density to read them in); BoxConstraintsScopeImpl is it, and its callers
 * name no member.
 */
public interface ConstraintsScope {
}
