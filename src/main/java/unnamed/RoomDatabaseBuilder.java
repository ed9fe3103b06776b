/*
 * Collects the settings for building a named database: executors, an open-helper factory,
 * callbacks, converters, specs, thread and multi-instance flags, and migrations. addMigrations
 * records each migration's start and end versions in migrationVersions, then hands a copy of the
 * array to the migrations registry.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;

public final class RoomDatabaseBuilder {

    public final Context context;
    public final String name;
    public Executor queryExecutor;
    public Executor transactionExecutor;
    public androidx.sqlite.db.SupportSQLiteOpenHelper.Factory initializer;
    public final ArrayList callbacks = new ArrayList();
    public final ArrayList converters = new ArrayList();
    public final ArrayList specs = new ArrayList();
    public boolean allowMainThread;
    /**
     * Starts as true, so migrations count as required unless changed.
     */
    public boolean migrationRequired = true;
    public boolean multiInstance;
    public final TypeFactoryRegistry migrations = new TypeFactoryRegistry(3);
    public final LinkedHashSet skippedVersions = new LinkedHashSet();
    public HashSet migrationVersions;

    public RoomDatabaseBuilder(Context context, String str) {
        this.context = context;
        this.name = str;
    }

    public final void addMigrations(androidx.room.migration.Migration... migrationArr) {
        // migrationVersions stays null until the first addMigrations call, so readers must allow
        // for null. It is a set, so versions shared by chained migrations are stored once.
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        for (androidx.room.migration.Migration migration : migrationArr) {
            HashSet hashSet = this.migrationVersions;
            hashSet.add(migration.startVersion);
            HashSet hashSet2 = this.migrationVersions;
            hashSet2.add(migration.endVersion);
        }
        // The registry gets a copy, not the caller's varargs array.
        androidx.room.migration.Migration[] migrationArr2 = Arrays.copyOf(migrationArr, migrationArr.length);
        this.migrations.addMigrations(migrationArr2);
    }
}
