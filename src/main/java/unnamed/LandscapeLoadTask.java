/*
 * Loads a landscape. doInit resolves the manifest from the controller's landscape index, falling
 * back to the default landscape when the requested id is absent. It then queues the LandscapeInfo
 * sync task with a finish callback that receives the resolved manifest. doFinish runs after the
 * base class's finish, optionally logs the load time, and disposes the landscape if the task was
 * cancelled after its content was added.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeLoadTask extends LandscapeLoader {
    public LandscapeInfo landscapeInfo;
    public boolean logLoadTime;
    public boolean contentAdded;

    public LandscapeLoadTask(LandscapeContext controller, String landscapeId) {
        super(controller, landscapeId);
    }

    @Override
    public final void doFinish(PendingResponse pendingResponse) {
        pendingResponse.getClass();
        super.doFinish(pendingResponse);
        if (this.logLoadTime) {
            String str = getLandscape().getRenderer().name;
            LandscapeInfo landscapeInfo = getLandscape().landscapeInfo;
            if (landscapeInfo == null) {
                Checks.throwIllegalState("Required value was null.");
                return;
            }
            String name = landscapeInfo.getManifest().getName();
            // Time since getStartMs in seconds: a start at 1000 ms and a finish at 3500 ms gives
            // 2.5.
            float currentTimeMillis = (System.currentTimeMillis() - getStartMs()) / 1000.0F;
            MpLoggerKt.print(StringUtils.newBuilder("[", str, "] \"", name, "\" landscape load time: ").append(currentTimeMillis).append(" sec").toString());
        }
        if (isCancelled() && this.contentAdded) {
            getLandscape().dispose();
        }
    }

    @Override
    public final void doInit() {
        LandscapeIndex landscapeIndex = this.controller.landscapeIndex;
        ValueRef manifestRef = new ValueRef();
        if ((manifestRef.element = landscapeIndex.findLandscape(this.landscapeId)) == null) {
            Diagnostics.logSevere("landscape not found, id=", this.landscapeId);
            YoModel model = YoModel.INSTANCE;
            // The default id overwrites landscapeId itself, so the LandscapeInfo created below is
            // for the fallback id. If the default is also missing, the task fails and returns
            // without adding anything.
            if ((manifestRef.element = landscapeIndex.findLandscape(this.landscapeId = model.getLandscapeManager().getDefaultLandscapeId())) == null) {
                Checks.fail(StringConcat.concat4("landscape not found landscapeId=", this.landscapeId, ", defaultLandscapeId=", model.getLandscapeManager().getDefaultLandscapeId()));
                return;
            }
        }
        Task4 syncToMainInfo = (this.landscapeInfo = new LandscapeInfo(this.landscapeId)).syncToMainInfo();
        // The lazy landscape found above is passed, which the finish callback makes.
        syncToMainInfo.onFinishCallback = new BitmapBackupManager(syncToMainInfo, 21, this, manifestRef.element);
        add(syncToMainInfo, false);
    }
}
