/*
 * Fills a SQLite statement's parameters with a time range and a label when invoked as a scope
 * initializer, and returns the unit value.
 */
package unnamed;

public final class ServerParamsInitializer implements ScopeInitializer {
    public final long timeFrom;
    public final long timeTo;
    public final String label;

    public ServerParamsInitializer(long timeFrom, long timeTo, String label) {
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.label = label;
    }

    @Override
    public Object invoke(Object builder) {
        SqliteStatement builder_ = (SqliteStatement) builder;
        builder_.getClass();

        // Parameters are bound by zero-based index in this order: timeFrom, timeTo, a fixed empty
        // string, then label.
        builder_.bindLong(0, timeFrom);
        builder_.bindLong(1, timeTo);
        builder_.bindString(2, "");
        builder_.bindString(3, label);

        return UnitValue.INSTANCE;
    }
}
