package unnamed;

/**
 * A function of two arguments; a BinaryFunction under the name its users take.
 */
public interface TwoArgFunction extends BinaryFunction {
}
