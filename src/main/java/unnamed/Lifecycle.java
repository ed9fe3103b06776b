package unnamed;

/**
 * Adds no members; it only tags a composable lambda as a function object (one of the function
 * arities a composable lambda stands for).
 */
public interface Lifecycle extends Function1Base {
}
