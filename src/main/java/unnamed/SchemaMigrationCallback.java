/*
 * Abstract set of callbacks for a database schema at a fixed version. Subclasses create and drop
 * all tables, hook into create, open, pre-migration and post-migration, and validate the schema
 * with a Room ValidationResult.
 */
package unnamed;

import androidx.room.RoomOpenHelper.ValidationResult;

import java.io.IOException;

public abstract class SchemaMigrationCallback {
    public final int version;

    public SchemaMigrationCallback(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SqliteDatabase sqliteDatabase);

    public abstract void dropAllTables(SqliteDatabase sqliteDatabase);

    public abstract void onCreate(SqliteDatabase sqliteDatabase);

    public abstract void onOpen(SqliteDatabase sqliteDatabase);

    public abstract void onPostMigrate(SqliteDatabase sqliteDatabase);

    public abstract void onPreMigrate(SqliteDatabase sqliteDatabase) throws IOException;

    public abstract ValidationResult onValidateSchema(SqliteDatabase sqliteDatabase) throws IOException;

    @DeprecatedApi
    public void validateMigration(SqliteDatabase sqliteDatabase) {
        sqliteDatabase.getClass();
        throw new UnsupportedOperationException("validateMigration is deprecated");
    }

}
