package unnamed;

/**
 * Only onOpen must be implemented; other hooks do nothing by default.
 */
public abstract class DatabaseCallback2 {

    public void onCreate(SupportSqliteDatabase db) {

    }

    public abstract void onOpen(SupportSqliteDatabase db);

    public void onDestructiveMigration(SupportSqliteDatabase db) {

    }
}
