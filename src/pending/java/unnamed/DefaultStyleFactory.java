/*
 * Controller that creates street actors and chooses where they go. createMan lets tone -1 try a
 * holiday actor first. It then gives gentlemen a weighted accessory chooser and pulsing sprites a
 * weighted color palette before spawning them. pickDestination sometimes sends those two actor
 * kinds to a random movable SceneItem; otherwise, and for any other actor, it uses a random timed
 * effect's result.
 */
package unnamed;

import java.util.ArrayList;

public final class DefaultStyleFactory extends MenController {
    public DefaultStyleFactory(StreetLife $receiver) {
        super($receiver);
    }

    @Override
    public final Actor createMan(int tone) {
        Integer zero = 0;
        Float weight = 0.2F;
        boolean night = isActiveTime();
        Actor styleActor = null;
        // Tone -1 asks for a holiday actor. Only if none exists is the tone replaced: 1 when
        // isActiveTime() is true, 3 otherwise.
        if (tone == -1) {
            styleActor = createHolidayMan();
            if (styleActor == null) {
                tone = night ? 1 : 3;
            }
        }

        Actor actor = styleActor == null ? super.createMan(tone) : styleActor;
        if (actor instanceof GentlemanActor) {
            SantaAppearance u = (SantaAppearance) ((GentlemanActor) actor).getBody();
            Float mainWeight = 0.4F;
            // Pairs weight 0.4 with 0 and weight 0.2 with each of the three accessories.
            u.accessoryChooser = new GradientBuilder(new ObjectPair[]{
                    new ObjectPair(mainWeight, zero),
                    new ObjectPair(weight, SantaAppearance.ACCESSORY_DIPLOMAT),
                    new ObjectPair(weight, SantaAppearance.ACCESSORY_PORTFEL),
                    new ObjectPair(weight, SantaAppearance.ACCESSORY_VIOLIN)
            });
        } else if (actor instanceof PulsingSprite) {
            PulsingSpriteData u2 = (PulsingSpriteData) ((PulsingSprite) actor).getBody();
            // Three pairs, each with weight 0.2: 0, the primary color and the secondary color.
            u2.colorPalette = new GradientBuilder(new ObjectPair[]{
                    new ObjectPair(weight, zero),
                    new ObjectPair(weight, PulsingSpriteData.PRIMARY_COLOR),
                    new ObjectPair(weight, PulsingSpriteData.SECONDARY_COLOR)
            });
        }

        actor.spawn();
        return actor;
    }

    @Override
    public final RoadSegmentPlacement pickDestination(Actor targetActor, RoadSegmentPlacement optionType, boolean isNight) {
        // isNpc is true for any actor that is neither a GentlemanActor nor a PulsingSprite, and
        // such actors skip the item branch.
        boolean isNpc = !(targetActor instanceof GentlemanActor) && !(targetActor instanceof PulsingSprite);
        StreetLife streetLife = this.streetLife;
        if (!isNpc) {
            ArrayList items = streetLife.movableObjects;
            // An item is tried only when nextFloat2() is below 0.6; otherwise the timed-effect
            // fallback is used.
            if (RandomSource2.PROVIDER.nextFloat2() < 0.6d) {
                Object item = items.get(ArrayUtil.randomIndex(0, items.size() - 1));
                SceneItem sceneItem = (SceneItem) item;
                // An item that the current FeatureObserver target already points to is skipped,
                // and so is an item where findPosition finds no position for this actor.
                boolean same = optionType instanceof FeatureObserver && ((FeatureObserver) optionType).params.item == sceneItem;
                if (!same) {
                    MotionEntry position = sceneItem.findPosition(targetActor);
                    FeatureObserver target = position == null ? null : new FeatureObserver(sceneItem.source, position);
                    if (target != null) {
                        return target;
                    }
                }
            }
        }

        // Fallback for every path that has not returned above: a random timed effect, cast to
        // GapLayout, builds the destination.
        ArrayList actors = streetLife.timedEffects;
        Object item2 = actors.get(ArrayUtil.randomIndex(0, actors.size() - 1));
        return ((GapLayout) item2).buildResult();
    }
}
