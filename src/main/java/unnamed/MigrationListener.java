/*
 * One callback that receives the SqliteDatabase after migration.
 */
package unnamed;

public interface MigrationListener {
    void onPostMigrate(SqliteDatabase sqliteDatabase);
}
