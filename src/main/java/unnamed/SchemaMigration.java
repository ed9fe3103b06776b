/*
 * Creates and upgrades the app's SQLite schema of landscape, showcase, group, location, JSON map
 * and app-data file tables. onCreate builds the current schema in one pass, tables first and
 * indexes after. onUpgrade runs hand-written steps, each tied to one version number, for every
 * version from the old one up to just below the new one. Every statement goes to ResponseCache.get
 * with null on either side of the SQL.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class SchemaMigration extends DatabaseCallback {
  public final EntityType[] migrations;

  public SchemaMigration(EntityType... migrations) {
    // Passes 14 to the base; the last upgrade step handles crossing 13, and onCreate builds the
    // tables and columns that steps 1 through 13 add.
    super(14);
    this.migrations = migrations;
  }

  @Override
  public final void onCreate(SqliteDatabase db) {
    ResponseCache fastdb = new ResponseCache(db);
    fastdb.get((Object) null, "CREATE TABLE appdata_files (\n    file_path TEXT NOT NULL,\n    expiration_gmt TEXT NOT NULL,\n    PRIMARY KEY(file_path)\n)", null);
    fastdb.get((Object) null, "CREATE TABLE json_map (\n    id TEXT NOT NULL,\n    json TEXT NOT NULL,\n    PRIMARY KEY(id)\n)", null);
    // The landscape table as created fresh already holds every column that ALTER steps 5 through
    // 13 add to older databases.
    fastdb.get((Object) null, "CREATE TABLE landscape (\n    landscape_id TEXT NOT NULL UNIQUE PRIMARY KEY,\n    is_new INTEGER NOT NULL,\n    is_notified INTEGER NOT NULL,\n    like_status INTEGER NOT NULL,\n    is_reload_pending INTEGER NOT NULL,\n    timestamp INTEGER,\n    portrait_info TEXT,\n    landscape_info TEXT,\n    files_expiration_gmt INTEGER NOT NULL,\n    trial_days_counter INTEGER NOT NULL,\n    is_trial_day_notification_pending INTEGER NOT NULL,\n    trial_timestamp INTEGER NOT NULL,\n    server_json TEXT,\n    views_json TEXT,\n    custom_json TEXT,\n    is_rewarded_trial INTEGER NOT NULL,\n    open_counter INTEGER NOT NULL,\n    server_version_check_timestamp INTEGER NOT NULL\n)", null);
    // landscape_group names landscape_showcase in its foreign key before that table exists; SQLite
    // accepts this because it resolves foreign keys only when rows are written.
    fastdb.get((Object) null, "CREATE TABLE landscape_group (\n-- Required to keep the order of the groups\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    group_id INTEGER NOT NULL,\n-- Deprecated\n    showcase_id INTEGER NOT NULL,\n-- Deprecated, look for group server_json in LandscpaeShowcase.server_json\n    server_json TEXT NOT NULL,\n    local_json TEXT NOT NULL,\n\n-- Deprecated\n    FOREIGN KEY(showcase_id) REFERENCES landscape_showcase(id) ON UPDATE NO ACTION ON DELETE CASCADE\n)", null);
    fastdb.get((Object) null, "CREATE TABLE landscape_showcase (\n    id INTEGER NOT NULL,\n    timestamp TEXT NOT NULL,\n    group_count INTEGER NOT NULL,\n    is_first_load INTEGER NOT NULL,\n    version_check_timestamp INTEGER NOT NULL,\n    server_json TEXT, PRIMARY KEY(id)\n)", null);
    fastdb.get((Object) null, "CREATE TABLE location (\n    locationId TEXT NOT NULL UNIQUE PRIMARY KEY,\n    json TEXT NOT NULL\n)", null);
    // Index names match the ones the upgrade steps create, so fresh and upgraded databases carry
    // the same indexes.
    fastdb.get((Object) null, "CREATE UNIQUE INDEX index_appdata_files_file_path ON appdata_files(file_path)", null);
    fastdb.get((Object) null, "CREATE UNIQUE INDEX index_json_map_id ON json_map(id)", null);
    fastdb.get((Object) null, "CREATE INDEX idx_showcase_id ON landscape_group(showcase_id)", null);
    fastdb.get((Object) null, "CREATE UNIQUE INDEX idx_group_id ON landscape_group(group_id)", null);
    fastdb.get((Object) null, "CREATE UNIQUE INDEX index_location_locationId ON location(locationId)", null);
    StyleDefaults.DEFAULT_STYLE.getClass();
  }

  @Override
  public final void onUpgrade(SqliteDatabase db, int oldVersion, int newVersion) {
    ResponseCache fastdb = new ResponseCache(db);
    // Widened to long for comparison with the step numbers.
    long oldVer = (long)oldVersion;
    long newVer = (long)newVersion;

    // A copy of length 0 is empty, so the branch below is skipped and pending stays empty.
    EntityType[] copied = Arrays.copyOf(this.migrations, 0);
    ArrayList pending = new ArrayList<>();
    if (copied.length > 0) {
      EntityType first = copied[0];
      throw null;
    }

    Iterator sortedMigrations = ((Iterable)CollectionUtils.sortedWith(pending, new ComparatorFactory(13))).iterator();
    // With nothing pending the built-in steps run; a pending entry would reach Checks.fail
    // instead.
    if (!sortedMigrations.hasNext()) {
      // Apply each schema step between the old and the new version
      if (oldVer < newVer) {
        // Step k runs when oldVer <= k < newVer, so steps apply in order from the stored version
        // up. Example: old 5, new 14 runs steps 5 to 13, adding the trial columns first and the
        // location table last; old 14 runs none.
        if (oldVer <= 1L && newVer > 1L) {
          // Version-1 showcase rows lack server_json, which step 4 adds.
          fastdb.get((Object) null, "CREATE TABLE landscape_showcase (\n  id INTEGER NOT NULL,\n  timestamp TEXT NOT NULL,\n  group_count INTEGER NOT NULL,\n  is_first_load INTEGER NOT NULL,\n  version_check_timestamp INTEGER NOT NULL,\n  PRIMARY KEY(`id`)\n)", null);
          fastdb.get((Object) null, "CREATE TABLE landscape_group (\n  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n  group_id INTEGER NOT NULL,\n  showcase_id INTEGER NOT NULL,\n  server_json TEXT NOT NULL,\n  local_json TEXT NOT NULL,\n  FOREIGN KEY (showcase_id) REFERENCES landscape_showcase (id) ON DELETE CASCADE\n)", null);
          fastdb.get((Object) null, "CREATE INDEX idx_showcase_id ON landscape_group (showcase_id)", null);
          fastdb.get((Object) null, "CREATE UNIQUE INDEX idx_group_id ON landscape_group (group_id)", null);
        }

        if (oldVer <= 2L && newVer > 2L) {
          // IF NOT EXISTS leaves an existing landscape table untouched.
          fastdb.get((Object) null, "CREATE TABLE IF NOT EXISTS landscape (\n  landscape_id TEXT NOT NULL,\n  is_new INTEGER NOT NULL,\n  is_notified INTEGER NOT NULL,\n  is_reload_pending INTEGER NOT NULL,\n  timestamp INTEGER NOT NULL,\n  portrait_info TEXT,\n  landscape_info TEXT,\n  files_expiration_gmt INTEGER NOT NULL,\n  PRIMARY KEY(landscape_id)\n)", null);
        }

        if (oldVer <= 3L && newVer > 3L) {
          fastdb.get((Object) null, "CREATE TABLE IF NOT EXISTS appdata_files (\n  file_path TEXT NOT NULL,\n  expiration_gmt TEXT NOT NULL,\n  PRIMARY KEY(file_path)\n)", null);
          fastdb.get((Object) null, "CREATE UNIQUE INDEX index_appdata_files_file_path ON appdata_files (file_path)", null);
        }

        if (oldVer <= 4L && newVer > 4L) {
          fastdb.get((Object) null, "ALTER TABLE landscape_showcase ADD COLUMN server_json TEXT", null);
        }

        if (oldVer <= 5L && newVer > 5L) {
          // SQLite needs a non-null default when adding a NOT NULL column, and every existing row
          // receives it: 3 for the day counter, 0 for the flag.
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN trial_days_counter INTEGER NOT NULL DEFAULT 3", null);
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN is_trial_day_notification_pending INTEGER NOT NULL DEFAULT 0", null);
        }

        if (oldVer <= 6L && newVer > 6L) {
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN trial_timestamp INTEGER NOT NULL DEFAULT 0", null);
        }

        if (oldVer <= 7L && newVer > 7L) {
          // Existing landscapes get like_status 0; server_json starts as NULL.
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN like_status INTEGER NOT NULL DEFAULT 0", null);
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN server_json TEXT", null);
        }

        if (oldVer <= 8L && newVer > 8L) {
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN views_json TEXT", null);
        }

        if (oldVer <= 9L && newVer > 9L) {
          fastdb.get((Object) null, "CREATE TABLE json_map (\n    id TEXT NOT NULL,\n    json TEXT NOT NULL,\n    PRIMARY KEY(id)\n)", null);
          fastdb.get((Object) null, "CREATE UNIQUE INDEX index_json_map_id ON json_map(id)", null);
        }

        if (oldVer <= 10L && newVer > 10L) {
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN custom_json TEXT", null);
        }

        if (oldVer <= 11L && newVer > 11L) {
          // Counters and flags added as NOT NULL start at 0 for rows already stored.
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN is_rewarded_trial INTEGER NOT NULL DEFAULT 0", null);
        }

        if (oldVer <= 12L && newVer > 12L) {
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN open_counter INTEGER NOT NULL DEFAULT 0", null);
        }

        if (oldVer <= 13L && newVer > 13L) {
          fastdb.get((Object) null, "ALTER TABLE landscape ADD COLUMN server_version_check_timestamp INTEGER NOT NULL DEFAULT 0", null);
          // Both the location table and its index use IF NOT EXISTS, so existing ones are left as
          // they are.
          fastdb.get((Object) null, "CREATE TABLE IF NOT EXISTS location (\n    locationId TEXT NOT NULL UNIQUE PRIMARY KEY,\n    json TEXT NOT NULL\n)", null);
          fastdb.get((Object) null, "CREATE UNIQUE INDEX IF NOT EXISTS index_location_locationId ON location(locationId)", null);
        }

        StyleDefaults.DEFAULT_STYLE.getClass();
      }

      StyleDefaults.DEFAULT_STYLE.getClass();
    } else {
      sortedMigrations.next().getClass();
      Checks.fail();
    }
  }
}
