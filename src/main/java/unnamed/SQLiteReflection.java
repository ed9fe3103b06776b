package unnamed;

/**
 * The hidden SQLiteDatabase members that the tree's SQLite copy reaches by reflection, each looked
 * up once on first use (LazyValueSupplier cases 4 and 5): threadSessionGetter holds
 * SQLiteDatabase.getThreadSession(), or null when it cannot be found or opened.
 */
public final class SQLiteReflection {
    public static final Lazy threadSessionGetter = new Lazy(new LazyValueSupplier(4));

    private SQLiteReflection() {
    }
}
