package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

/**
 * Start callback of the dragonfly's trail-stop animation (DragonflyLandscape): when the animation's
 * track starts, the dragonfly's light transform is applied again, as the other scripts' start
 * callbacks of a new animation do (FootballScript, GrandmaUnwrapGiftStep), so the newly shown
 * attachments take the current light.
 */
public final class TrailStartHandler implements ScopeInitializer {
    public final DragonflyLandscape script;

    public TrailStartHandler(DragonflyLandscape script) {
        this.script = script;
    }

    @Override
    public Object invoke(Object entry) {
        ((SpineTrackEntry) entry).getClass();
        ((ArenaActor) this.script.getActor()).applyLightTransform();
        return UnitValue.INSTANCE;
    }
}
