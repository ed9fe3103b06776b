/*
 * Runs one of four setup steps for a tractor scene's Spine actor, chosen by variant. Cases 0 to 2
 * tint a cart shadow slot with the landscape's shadow color, start looping animations, add the
 * actor to the scene container and show it; case 0 also switches to the cistern skin and mirrors a
 * bone, and case 2 builds a composite skin from the cistern and a seasonal dirt skin. Any other
 * variant treats its argument as a track event and, for type 3, posts a DispatchingTask to the
 * actor's thread controller. Each branch returns UnitValue.INSTANCE unless a check fails.
 */
package unnamed;

import rs.lib.mp.spine.CppSpineCompositeSkin;
import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineSkeleton;
import rs.lib.mp.spine.SpineSkin;
import rs.lib.mp.spine.TrackEvent;
import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class CartShadowAction implements ScopeInitializer {
    public final int variant;
    public final ArenaActor arena;
    public final TractorScene controller;

    public CartShadowAction(ArenaActor arenaActor, TractorScene tractorScene, int i) {
        this.variant = i;
        this.arena = arenaActor;
        this.controller = tractorScene;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        TractorScene tractorScene = this.controller;
        switch (i) {
            case 0: {
                ArenaActor arenaActor = this.arena;
                SpineObject object = arenaActor.spineObject;
                // The shadow color comes from the scene actor's landscape, not from this actor's
                // own host.
                object.setSlotColor4("shadow_cart", ((ArenaActor) tractorScene.getActor()).landscapeHost.getShadowColor());
                arenaActor.setSkin(tractorScene.cisternName);
                SpineGaitActor.playAnimation(arenaActor, 0, "move", true, false, 0.0f, 0.0f, 112);
                // Scales Text_base's x by the scene actor's direction sign, mirroring it for one
                // facing while y stays 1.
                object.setBoneScale("Text_base", new Vector2(tractorScene.getActor().getDirectionSign(), 1.0f));
                tractorScene.getContainer().addChild(arenaActor);
                arenaActor.setVisible(true);
                return unitValue;
            }
            case 1: {
                ArenaActor arenaActor = this.arena;
                arenaActor.spineObject.setSlotColor4("shadow_cart2", ((ArenaActor) tractorScene.getActor()).landscapeHost.getShadowColor());
                SpineGaitActor.playAnimation(arenaActor, 0, "move", true, false, 0.0f, 0.0f, 112);
                tractorScene.getContainer().addChild(arenaActor);
                arenaActor.setVisible(true);
                return unitValue;
            }
            case 2: {
                ArenaActor arenaActor = this.arena;
                SpineObject object2 = arenaActor.spineObject;
                object2.setSlotColor4("shadow_cart", ((ArenaActor) tractorScene.getActor()).landscapeHost.getShadowColor());
                SpineSkeleton skeleton = object2.getSkeleton();
                // The composite skin holds the cistern skin plus dirt/snow in winter or
                // dirt/summer otherwise; a missing skin or a disposed object fails instead of
                // showing a partial skin.
                CppSpineCompositeSkin cppSpineCompositeSkin = new CppSpineCompositeSkin("current");
                SpineSkin findSkin = skeleton.findSkin(tractorScene.cisternName);
                if (findSkin != null) {
                    cppSpineCompositeSkin.addSkin(findSkin);
                    SpineSkin findSkin2 = skeleton.findSkin(Checks.equalsNullSafe(tractorScene.getSeasonId(), "winter") ? "dirt/snow" : "dirt/summer");
                    if (findSkin2 != null) {
                        cppSpineCompositeSkin.addSkin(findSkin2);
                        if (!object2.isDisposed()) {
                            skeleton.setSkin(cppSpineCompositeSkin);
                            // The scene keeps a single composite skin: a different previous one is
                            // destroyed before the new one replaces it.
                            if (!AppUtilsKt.equalsNullSafe(tractorScene.skin, cppSpineCompositeSkin)) {
                                CppSpineCompositeSkin cppSpineCompositeSkin2 = tractorScene.skin;
                                if (cppSpineCompositeSkin2 != null) {
                                    cppSpineCompositeSkin2.destroy();
                                }
                                tractorScene.skin = cppSpineCompositeSkin;
                            }
                            tractorScene.playTractorAnimation(arenaActor);
                            // A looping flip_track animation on track 1, at the scene's speed
                            // scale, is added only when the scene actor faces direction 1.
                            if (tractorScene.getActor().getDirection() == 1) {
                                SpineGaitActor.playAnimation(arenaActor, 1, "flip_track", true, false, tractorScene.speedScale, 0.0f, 104);
                            }
                            tractorScene.getContainer().addChild(arenaActor);
                            arenaActor.setVisible(true);
                            return unitValue;
                        }
                        ThrowHelpers.throwIllegalState("Check failed.");
                        return null;
                    }
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            default: {
                // The cast requires a TrackEvent for any variant above 2.
                TrackEvent trackEvent = (TrackEvent) obj;
                if (trackEvent.getType() == 3) {
                    DisplayObject displayObject = this.arena;
                    // The reaction is posted to the actor's thread controller instead of being run
                    // inside the event callback.
                    displayObject.getThreadController().post(new DispatchingTask(11, tractorScene, displayObject));
                }
                return unitValue;
            }
        }
    }
}
