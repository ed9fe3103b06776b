/*
 * Base for SQLite database event hooks: subclasses must handle open, while create and destructive
 * migration default to doing nothing.
 */
package unnamed;

public abstract class DatabaseCallback2 {

    public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {

    }

    public abstract void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db);

    public void onDestructiveMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {

    }
}
