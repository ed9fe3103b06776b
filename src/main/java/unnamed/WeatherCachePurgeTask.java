/*
 * Background task with two jobs chosen by mode. Mode 0 deletes showcase records and records an
 * upgrade flag in preferences. Any other mode deletes weather request cache files that are more
 * than seven days old.
 */
package unnamed;

import java.io.File;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class WeatherCachePurgeTask extends ScopedExecutionTask {
    public final int mode;

    public WeatherCachePurgeTask(NpSource source, int i) {
        super(source);
        mode = i;
    }

    @Override
    public final void doRun() {
        switch (this.mode) {
            case 0:
                YoModel.INSTANCE.getShowcaseRepo().deleteShowcaseRecords();
                int version = SessionPrefs.version;
                // The flag is written after the records are deleted, so a failed delete leaves it
                // unset.
                GarbageMonitor.putBoolean("upgraded_to_2_29_16", true);
                return;
            default:
                MpLoggerKt.d("WeatherCachePurgeTask", "doRun");
                String str = WeatherRequestCache.debugRequestId;
                File file = new File(WeatherRequestCache.cacheDirPath);
                if (file.exists()) {
                    // Only regular files are listed, so subdirectories of the cache folder are
                    // left in place.
                    File[] listFiles = file.listFiles(File::isFile);
                    File[] fileArr = listFiles;
                    // listFiles returns null when the directory cannot be read; then nothing is
                    // removed.
                    if (fileArr != null) {
                        MpLoggerKt.p("WeatherCachePurgeTask", "run: " + fileArr.length + " files found");
                        for (File file2 : fileArr) {
                            // remove files older than seven days
                            if (System.currentTimeMillis() - file2.lastModified() > 604800000L) {
                                file2.delete();
                                // The removal is logged whether or not delete succeeded, since its
                                // return value is not checked.
                                MpLoggerKt.p("WeatherCachePurgeTask", "run: removing " + file2.getName());
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
