package unnamed;

/**
 * The single value of a call that returns nothing (kotlin.Unit) under the name its callers use.
 */
public final class UnitObject {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitObject() {
    }
}
