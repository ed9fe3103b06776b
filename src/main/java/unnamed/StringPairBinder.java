/*
 * Binds its key and value strings to a SqliteStatement when invoked; rank is stored, but each of
 * the three branches does the same two bindings and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class StringPairBinder implements ScopeInitializer {
    public final int rank;
    public final String key;
    public final String value;

    public StringPairBinder(String key, String value, int rank) {
        this.rank = rank;
        this.key = key;
        this.value = value;
    }

    /**
     * Every rank binds key to argument 0 and value to argument 1. A non-SqliteStatement argument
     * fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.rank) {
            case 0:
                SqliteStatement binder = (SqliteStatement) obj;
                binder.bindString(0, this.key);
                binder.bindString(1, this.value);
                return UnitValue.INSTANCE;
            case 1:
                SqliteStatement binder2 = (SqliteStatement) obj;
                binder2.bindString(0, this.key);
                binder2.bindString(1, this.value);
                return UnitValue.INSTANCE;
            default:
                SqliteStatement binder3 = (SqliteStatement) obj;
                binder3.bindString(0, this.key);
                binder3.bindString(1, this.value);
                return UnitValue.INSTANCE;
        }
    }
}
