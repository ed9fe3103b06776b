package unnamed;

/**
 * Binds two strings to the first two arguments (0 and 1) of an SQL statement: the binder of the
 * "INSERT OR REPLACE ... VALUES(?,?)" statements with two text columns (appdata_files
 * file_path/expiration_gmt, json_map id/json, location locationId/json). kind only tells the call
 * sites apart; every kind binds the same way.
 */
public final class StringBinder implements ScopeInitializer {
    public final String first;
    public final String second;
    public final int kind;

    public StringBinder(String first, String second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object statement) {
        SqliteStatement s = (SqliteStatement) statement;
        s.getClass();
        s.bindString(0, this.first);
        s.bindString(1, this.second);
        return UnitValue.INSTANCE;
    }
}
