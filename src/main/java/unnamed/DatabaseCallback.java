package unnamed;

/**
 * The open helper's schema callback (SupportSQLiteOpenHelper.Callback): version is the schema
 * version that the database is opened at; onCreate makes a new database, onUpgrade brings an
 * older one up to it.
 */
public abstract class DatabaseCallback {
    public final int version;

    public DatabaseCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SqliteDatabase db);

    public abstract void onUpgrade(SqliteDatabase db, int oldVersion, int newVersion);
}
