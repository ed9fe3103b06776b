/*
 * Kind 0 receives a TrackEvent and plays a sound for matching events. Every other kind receives a
 * Boolean and plays an exit animation on track 0 of the scene's spine controller, then marks the
 * scene as no longer in the hole. In each chain the first play passes false as its last argument
 * and the following plays pass true. The treasure and shovel chains subscribe the scene to events
 * of the track entries they get back.
 */
package unnamed;

import rs.lib.mp.spine.SpineTrackEntry;
import rs.lib.mp.spine.TrackEvent;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

// Spine callbacks of a DiggingScene; kind selects the one run.
public final class SpineEventHandler2 implements ScopeInitializer {
    public final int kind;
    public final DiggingScene owner;

    public SpineEventHandler2(DiggingScene diggingScene, int i) {
        this.kind = i;
        this.owner = diggingScene;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue result = null;
        DiggingScene diggingScene = this.owner;
        switch (this.kind) {
            case 0:
                TrackEvent event = (TrackEvent) obj;
                event.getClass();
                // Events named "snd_<name>" play the sound "<name>.ogg"
                if (event.getType() == 5 && StringUtil.startsWith(event.getName(), "snd_", false)) {
                    String soundName = event.getName().substring(4);
                    SpritePlacer.playFile(diggingScene.getSoundPlayer(), soundName.concat(".ogg"), 0.0f, 6);
                }
                return UnitValue.INSTANCE;
            case 1:
                ((Boolean) obj).getClass();
                // Kind 1 is the plain exit: a single climb-out animation.
                diggingScene.getLazySpineController().play(0, "diging/climb_out", false, false);
                diggingScene.setInHole(false);
                return UnitValue.INSTANCE;
            case 2:
                ((Boolean) obj).getClass();
                diggingScene.getLazySpineController().play(0, "diging/throw_out_oil", false, false);
                // After the oil throw, the head-scratch plays. The oil jet plays only when the
                // scene has an arena actor; without one the jet is skipped and the exit still
                // completes.
                diggingScene.getLazySpineController().play(0, "mini_scene/scratch_head", false, true);
                ArenaActor arena = diggingScene.getArena();
                if (arena != null) {
                    SpineGaitActor.playAnimation(arena, 0, "oil_jet", false, false, 0.0f, 0.0f, 120);
                }
                diggingScene.setInHole(false);
                return UnitValue.INSTANCE;
            case 3:
                ((Boolean) obj).getClass();
                SpineTrackEntry treasureEntry = diggingScene.getLazySpineController().play(0, "diging/throw_out_treasure", false, false);
                // If the treasure throw yields no entry, throwIllegalState is called before any
                // chained play, and inHole is left unchanged.
                if (treasureEntry != null) {
                    diggingScene.subscribeToEvents(treasureEntry);
                    diggingScene.getLazySpineController().play(0, "diging/climb_out_treasure", false, true);
                    diggingScene.getLazySpineController().play(0, "diging/hole_treasure", false, true);
                    diggingScene.setInHole(false);
                    result = UnitValue.INSTANCE;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return result;
            default:
                ((Boolean) obj).getClass();
                SpineTrackEntry spineTrackEntrySetAnimation = diggingScene.getLazySpineController().play(0, "diging/throw_out_shovel", false, false);
                if (spineTrackEntrySetAnimation != null) {
                    diggingScene.subscribeToEvents(spineTrackEntrySetAnimation);
                    diggingScene.getLazySpineController().play(0, "diging/climb_out_shovel", false, true);
                    // The shovel chain needs both the throw-out entry and the hole entry to be
                    // non-null, and it subscribes to both before leaving the hole.
                    SpineTrackEntry spineTrackEntrySetAnimation2 = diggingScene.getLazySpineController().play(0, "diging/hole_shovel", false, true);
                    if (spineTrackEntrySetAnimation2 != null) {
                        diggingScene.subscribeToEvents(spineTrackEntrySetAnimation2);
                        diggingScene.setInHole(false);
                        result = UnitValue.INSTANCE;
                    } else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                    }
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return result;
        }
    }
}
