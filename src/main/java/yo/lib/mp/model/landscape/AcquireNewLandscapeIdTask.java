/*
 * Base class for tasks that produce a new landscape id. A subclass's doRun sets id and,
 * optionally, landscapeName. The finish callback fixed in the constructor then registers a
 * LandscapeInfo, whose manifest carries that name, in LandscapeInfoCollection. doStart refuses to
 * run if onFinishCallback has been replaced, so registration cannot be skipped by accident.
 */
package yo.lib.mp.model.landscape;

import unnamed.Threads;

import rs.core.MpLoggerKt;

import unnamed.WorkerContext;
import unnamed.AppUtilsKt;
import unnamed.ScopedExecutionTask;
import unnamed.ThrowHelpers;
import unnamed.ListUtils;
import unnamed.FinishListener;

public abstract class AcquireNewLandscapeIdTask extends ScopedExecutionTask {
    private final FinishListener finishCallback;
    private String id;
    private String landscapeName;

    public AcquireNewLandscapeIdTask() {
        super(WorkerContext.DEFAULT);
        // A null id means the subclass failed, so nothing is registered.
        finishCallback = ((pendingResponse) -> {
            String id = this.getId();
            if (id == null) {
                return;
            }
            this.updateInfoCollection(id);
            return;
        });
        this.onFinishCallback = finishCallback;
    }

    @Override
    public void doStart() {
        // Compares against the stored reference, so any reassignment of onFinishCallback before
        // start is caught.
        if (AppUtilsKt.areEqual(this.onFinishCallback, this.finishCallback)) {
            super.doStart();
            return;
        }
        ThrowHelpers.throwIllegalState("Do not override the finish callback");
    }

    public final String getId() {
        return this.id;
    }

    public final String getLandscapeName() {
        return this.landscapeName;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setLandscapeName(String str) {
        this.landscapeName = str;
    }

    /**
     * Must run on the main thread; this is asserted just after logging. The manifest name is null
     * if the subclass never set landscapeName.
     */
    public final void updateInfoCollection(String landscapeId) {
        MpLoggerKt.p("added new landscape info for ".concat(landscapeId));
        Threads.assertMainThread();
        LandscapeManifest landscapeManifest = new LandscapeManifest();
        landscapeManifest.setName(landscapeName);
        LandscapeInfo landscapeInfo = new LandscapeInfo(landscapeId);
        landscapeInfo.setManifest(landscapeManifest);
        LandscapeInfoCollection.put(landscapeInfo);
    }
}
