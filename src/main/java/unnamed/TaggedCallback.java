package unnamed;

import rs.lib.mp.spine.SpineObjectLoadTask;

/**
 * The finish callback of a layer's skeleton load (MultiRoleHolder kind 14 builds the load task):
 * a successful load hands its spine object to the layer.
 */
public final class TaggedCallback implements ScopeInitializer {
    public final SpineActorLayer layer;
    public final int kind;

    public TaggedCallback(SpineActorLayer layer, int kind) {
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Task4 task = ((PendingResponse) obj).getTask();
        if (task.isSuccess()) {
            this.layer.spineObject = ((SpineObjectLoadTask) task).getSpineObject();
        }
        return UnitValue.INSTANCE;
    }
}
