/*
 * On each event, projects the sprite's world Y and Z through its projector's mapper, converts the
 * result back from display units and sets it as the bounds Y. With no projector it calls
 * throwIllegalState and returns without updating.
 */
package unnamed;

public final class ProjectorUpdateListener implements EventHandler5 {

    public final PhysicsBodyActor sprite;

    public ProjectorUpdateListener(PhysicsBodyActor sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void onEvent(Object obj) {
        PhysicsBodyActor sprite = this.sprite;
        IdentityScale projector = sprite.getProjector();
        if (projector == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }

        float worldY = sprite.getWorldY();
        float worldZ = sprite.getWorldZ();
        float result = projector.mapper.project(worldY, worldZ);
        sprite.getBounds().setY(projector.fromDisplay(result));
    }
}
