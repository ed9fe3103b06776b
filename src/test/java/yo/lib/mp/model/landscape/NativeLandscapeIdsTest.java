/*
 * Checks three separate things: NativeLandscapeIds lookups, how StatsRecord binds a row into a
 * prepared SQLite insert, and when SpriteTreeLoadTask accepts a local folder. The id test covers
 * one-step mapping from an old id to the one it replaced, the native check and short-id lookup for
 * known and unknown ids, and the size of IDS. The row test compiles an 18-column insert on an
 * in-memory database and queries the stored row back. The folder test points a task at a temporary
 * directory and creates its files step by step.
 */
package yo.lib.mp.model.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.EngineLocator;
import unnamed.FileDirectory;
import unnamed.FrameworkSQLiteStatement;
import unnamed.HandlerScheduler;
import unnamed.SpriteTreeLoadTask;
import unnamed.StatementWrapper;
import unnamed.StatsRecord;
import unnamed.WaterUrlResolver;

/** How the landscapes that ship with the app are named, and which earlier id (their asset folder) each one replaced. */
// The app class does not compile yet (README), so the plain Application hosts these rules.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NativeLandscapeIdsTest {
    @Test
    public void anIdMapsOneStepToTheOneItReplaced() {
        NativeLandscapeIds ids = NativeLandscapeIds.INSTANCE;
        // Mapping goes one step only: village maps to classic, not on to com.yowindow.classic. An
        // id with nothing before it, such as sky, maps to itself.
        assertEquals("com.yowindow.classic", ids.oldIdToNewId(NativeLandscapeIds.ID_LANDSCAPE_CLASSIC));
        assertEquals(NativeLandscapeIds.ID_LANDSCAPE_CLASSIC, ids.oldIdToNewId(NativeLandscapeIds.ID_LANDSCAPE_VILLAGE));
        assertEquals(NativeLandscapeIds.ID_LANDSCAPE_SKY, ids.oldIdToNewId(NativeLandscapeIds.ID_LANDSCAPE_SKY));
        assertTrue(NativeLandscapeIds.isNative(NativeLandscapeIds.ID_LANDSCAPE_SKY));
        // An id that only contains a native id is not native, and null is accepted and answers
        // false.
        assertFalse(NativeLandscapeIds.isNative("x.com.yowindow.sky"));
        assertFalse(NativeLandscapeIds.isNative(null));
        assertEquals("ocean", NativeLandscapeIds.findShortId(NativeLandscapeIds.ID_LANDSCAPE_OCEAN));
        assertNull(NativeLandscapeIds.findShortId("x.com.yowindow.sky"));
        assertEquals(11, NativeLandscapeIds.IDS.length);
    }

    @Test
    public void aLandscapeRowWithoutATimestampIsStoredWithNone() {
        // SQLiteDatabase.create(null) opens an in-memory database, so no file is left behind.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The table has 18 columns to match the 18 placeholders; only a and timestamp are checked,
        // and the rest take whatever StatsRecord binds.
        db.execSQL("CREATE TABLE landscape(a, b, c, d, e, timestamp, g, h, i, j, k, l, m, n, o, p, q, r)");
        StatementWrapper insert = new StatementWrapper(new FrameworkSQLiteStatement(
                db.compileStatement("INSERT INTO landscape VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")));
        // The sixth argument is null, in line with the sixth column, timestamp; the query below
        // requires that column to be stored as SQL NULL.
        new StatsRecord("a", 1, 0, 0, 0, null, null, null, 0, 0, 0, null, null, null, 0, 0, 0).invoke(insert);
        insert.execute();
        assertTrue(db.rawQuery("SELECT * FROM landscape WHERE a = 'a' AND timestamp IS NULL", null).moveToFirst());
    }

    @Test
    public void anEmptyUnpackedFolderIsDownloadedAgain() throws Exception {
        // The main controller is backed by a handler on the main looper.
        EngineLocator.mainController = new HandlerScheduler(new Handler(Looper.getMainLooper()));
        File dir = Files.createTempDirectory("appdata").toFile();
        // The files created below sit in the normal_0 folder and are named water.png, in line with
        // the "normal", 0 and "water" arguments given here.
        SpriteTreeLoadTask task = new SpriteTreeLoadTask(new WaterUrlResolver("normal", 0, "water", "appdata/water"));
        task.dir = new FileDirectory(dir.getPath());
        // An unpacking cut short leaves the folder empty, so it does not count as loaded.
        new File(dir, "normal_0").mkdir();
        assertFalse(task.tryLocalFile());
        new File(dir, "normal_0/water.png").createNewFile();
        assertTrue(task.tryLocalFile());
    }
}
