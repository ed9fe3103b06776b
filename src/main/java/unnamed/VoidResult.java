package unnamed;

/**
 * The single value of a call that returns nothing (kotlin.Unit), under the name its users take;
 * its text form is "kotlin.Unit".
 */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
