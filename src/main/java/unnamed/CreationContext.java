package unnamed;

/**
 * What a content host's factory (TaskLambda, case 6) is called with; the factory does not read it.
 */
public interface CreationContext {
}
