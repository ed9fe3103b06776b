/*
 * Callbacks for loading the ocean vessels' sprite tree from a server, with kind set by argument
 * order. The (owner, task) constructor gives kind 0, which adds the download task to the
 * landscape. The (task, owner) constructor gives kind 1, which handles the finished download. Kind
 * 1 keeps the downloaded sprite tree on the owner only when the task was not cancelled and has no
 * error, and logs the failure otherwise.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class OceanLifeServerTask implements ScopeInitializer {
    public final int kind;
    public final OceanVessels owner;
    public final SpriteTreeDownloadTask task;

    public OceanLifeServerTask(OceanVessels oceanVessels, SpriteTreeDownloadTask spriteTreeDownloadTask) {
        this.kind = 0;
        this.owner = oceanVessels;
        this.task = spriteTreeDownloadTask;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        OceanVessels oceanVessels = this.owner;
        SpriteTreeDownloadTask spriteTreeDownloadTask = this.task;
        // obj is cast to PendingResponse for both kinds, so anything else passed in throws
        // ClassCastException.
        PendingResponse response = (PendingResponse) obj;
        switch (kind) {
            case 0:
                oceanVessels.getLandscape().addTask(spriteTreeDownloadTask);
                return unitValue;
            default:
                MpLoggerKt.p("OceanLifePart.serverTask finish");
                // Success means not cancelled and no error. Either condition sends the task to the
                // log branch, and the owner's sprite tree stays unchanged.
                if (!spriteTreeDownloadTask.isCancelled() && spriteTreeDownloadTask.getError() == null) {
                    SpriteTree spriteTree = spriteTreeDownloadTask.spriteTree;
                    if (spriteTree != null) {
                        oceanVessels.spriteTree = spriteTree;
                    } else {
                        // A successful task with a null sprite tree raises IllegalStateException
                        // instead of storing null.
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        unitValue = null;
                    }
                } else {
                    MpLoggerKt.p("serverTask failed, cancelled=" + spriteTreeDownloadTask.isCancelled() + ", error=" + spriteTreeDownloadTask.getError());
                }
                return unitValue;
        }
    }

    /**
     * Reversed parameter order selects kind 1, the completion handler.
     */
    public OceanLifeServerTask(SpriteTreeDownloadTask spriteTreeDownloadTask, OceanVessels oceanVessels) {
        this.kind = 1;
        this.task = spriteTreeDownloadTask;
        this.owner = oceanVessels;
    }
}
