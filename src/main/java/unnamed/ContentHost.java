package unnamed;

/**
 * A host of content that a factory (TaskLambda, case 6) wraps in a HostLambda.
 */
public interface ContentHost {
}
