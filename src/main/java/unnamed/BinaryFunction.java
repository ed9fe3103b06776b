package unnamed;

public interface BinaryFunction
extends Function1Base {
    /**
     * Takes two arguments and returns a result.
     */
    public Object invoke(Object first, Object second);
}
