package unnamed;

/**
 * A class whose static field compiled code reads for its initialisation only; the value read is
 * not used.
 */
public final class CompilerDirectives {
    public static int token;
}
