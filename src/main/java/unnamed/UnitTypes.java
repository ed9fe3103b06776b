package unnamed;

/**
 * The text unit types by the number packed in a text size (0 unspecified, 1 sp, 2 em).
 */
public final class UnitTypes {
    public static final UnitType[] VALUES = UnitType.values();

    private UnitTypes() {
    }
}
