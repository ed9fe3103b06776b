package unnamed;

/**
 * A BaseTask subclass that adds no members of its own.
 */
public final class DefaultLocationTask extends BaseTask {
}
