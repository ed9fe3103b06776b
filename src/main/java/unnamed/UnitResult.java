package unnamed;

/**
 * The single value of a call that returns nothing (kotlin.Unit), under the name its users take;
 * its text form is "kotlin.Unit".
 */
public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    private UnitResult() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
