package unnamed;

/**
 * The type of a packed text size (Compose's TextUnitType), kept in the high half of the packed
 * value: unspecified, sp or em.
 */
public enum UnitType {
    Unspecified,
    Sp,
    Em
}
