package unnamed;

/**
 * The base of a class that is a function of no arguments (an Action).
 */
public abstract class Function0Base implements NoArgAction {
}
