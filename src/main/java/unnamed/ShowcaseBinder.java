package unnamed;

/**
 * Binds the showcase row to the 6 arguments of the landscape_showcase INSERT OR REPLACE, in its
 * column order: id, timestamp, group_count, is_first_load, version_check_timestamp, server_json.
 * This write path always stores is_first_load as 0.
 */
public final class ShowcaseBinder implements ScopeInitializer {
    public final long id;
    public final long groupCount;
    public final long versionCheckTimestamp;
    public final String timestamp;
    public final String serverJson;

    public ShowcaseBinder(long id, long groupCount, long versionCheckTimestamp, String timestamp, String serverJson) {
        this.id = id;
        this.groupCount = groupCount;
        this.versionCheckTimestamp = versionCheckTimestamp;
        this.timestamp = timestamp;
        this.serverJson = serverJson;
    }

    @Override
    public Object invoke(Object statement) {
        SqliteStatement s = (SqliteStatement) statement;
        s.getClass();
        s.bindLong(0, this.id);
        s.bindString(1, this.timestamp);
        s.bindLong(2, this.groupCount);
        s.bindLong(3, 0L);
        s.bindLong(4, this.versionCheckTimestamp);
        s.bindString(5, this.serverJson);
        return UnitValue.INSTANCE;
    }
}
