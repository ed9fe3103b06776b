package unnamed;

/**
 * Marks a declaration as deprecated (kotlin.Deprecated, as the compiler leaves it on a member).
 */
public @interface DeprecatedApi {
}
