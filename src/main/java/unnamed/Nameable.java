package unnamed;

/**
 * Something named by its class: LambdaDispatcher.CLASS_NAME gives its class's name.
 */
public interface Nameable {
}
