/*
 * Kinds that are told apart only by identity: each of the four shared instances is built with the
 * same argument 6, so equality must rest on the reference.
 */
package unnamed;

public final class IntConstantKind extends AppContainer {
    public static final IntConstantKind PRIMARY = new IntConstantKind(6);
    public static final IntConstantKind SECONDARY = new IntConstantKind(6);
    public static final IntConstantKind TERTIARY = new IntConstantKind(6);
    public static final IntConstantKind QUATERNARY = new IntConstantKind(6);

    public IntConstantKind(int i) {
        super(i);
    }
}
