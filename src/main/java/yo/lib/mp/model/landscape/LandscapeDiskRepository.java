/*
 * Abstract base for landscape storage backends. Subclasses supply id acquisition, deletion and
 * file-save tasks. This class holds the log tag they share and provides a deletion task that runs
 * on the default worker context. A failed delete is sent to crash reporting instead of being
 * thrown.
 */
package yo.lib.mp.model.landscape;

import unnamed.CrashlyticsReporter;

import unnamed.StringUtil;

import rs.core.MpLoggerKt;

import unnamed.CrashReporter;
import unnamed.FileDirectory;
import unnamed.ProfileInstallerCallback;
import unnamed.Registry;
import unnamed.ScopedExecutionTask;
import unnamed.Task4;
import unnamed.WorkerContext;

public abstract class LandscapeDiskRepository {
    /**
     * Tag used by the inner deletion task when it logs.
     */
    private final String logTag;

    public LandscapeDiskRepository(String logTag) {
        logTag.getClass();
        this.logTag = logTag;
    }

    public abstract AcquireNewLandscapeIdTask acquireNewId();

    public abstract Task4 deleteLandscape(String uri);

    public abstract Task4 saveFile(String dirUri, String name, String data);

    public abstract Task4 saveFile(String dirUri, byte[] data, String name, String tag);

    public final class AsyncDeleteFileStorageLandscapeTask extends ScopedExecutionTask {
        private final String uri;

        public AsyncDeleteFileStorageLandscapeTask(String uri) {
            // The worker context must be passed to the superclass constructor before the uri can
            // be checked or stored.
            super(WorkerContext.DEFAULT);
            uri.getClass();
            this.uri = uri;
            // The task name carries the target uri so the task can be identified in logs.
            setName("delete " + uri);
        }

        public final String getUri() {
            return this.uri;
        }

        @Override 
        public void doRun() {
            MpLoggerKt.p(LandscapeDiskRepository.this.logTag, "Deleting obsolete landscape, absolutePath=" + this.uri);
            // A failed delete is reported as an exception without being thrown, so the task still
            // finishes normally.
            if (!new FileDirectory(this.uri).delete()) {
                CrashlyticsReporter.logException(new IllegalStateException(StringUtil.concat("Delete of file or dir failed. absolutePath=", this.uri)));
            }
            MpLoggerKt.p(LandscapeDiskRepository.this.logTag, "Delete ok");
        }
    }
}
