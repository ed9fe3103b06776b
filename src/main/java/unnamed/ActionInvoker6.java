/*
 * Runs one of four dog behaviour steps when invoked with a Script, chosen by the kind fixed at
 * construction. Cases 0 to 2 start a new script on the shared DogWalkBehavior or move its actor,
 * and any other kind only resets the actor's idle direction. Every path returns the unit value.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ActionInvoker6 implements ScopeInitializer {
    public final int kind;
    public final DogWalkBehavior behavior;

    public ActionInvoker6(DogWalkBehavior behavior, int kind) {
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public final Object invoke(Object object) {
        UnitValue unit = UnitValue.INSTANCE;
        DogWalkBehavior behavior = this.behavior;
        Script script = (Script) object;
        // Kind 0 starts an idle walk, kind 1 picks a scene, kind 2 sends the dog to a random end,
        // and any other value falls to default.
        switch (kind) {
            case 0: {
                // A cancelled script must not start a follow-up walk.
                if (!script.cancelled) {
                    WalkingArenaBehavior walkingArenaBehavior = new WalkingArenaBehavior();
                    walkingArenaBehavior.idleCounter = 0.5F;
                    behavior.runScript(walkingArenaBehavior, null);
                }
                return unit;
            }
            case 1: {
                // The Halloween flag in the landscape context overrides the rest of the choice.
                if ((Boolean) behavior.getLandscape().getContext().halloween.value) {
                    behavior.runScript(new ChasingSkeletonScene(), null);
                } else {
                    // Only on a non-week day with the light off is the random choice made;
                    // otherwise the dog falls through to the kennel script.
                    if (!((DogPart) behavior.getActor()).isWeekDay() && !((DogPart) behavior.getActor()).isLightOn()) {
                        DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
                        RandomBase random = RandomGenerator.PROVIDER;
                        // A roll under 0.2 also goes to the kennel script. Of the remaining 80%,
                        // half (40% overall) jumps to a random park level and the other 40% enters
                        // the scene.
                        if (!(random.nextFloat() < 0.2F)) {
                            if (random.nextFloat() < 0.5F) {
                                ((AnimalActor) (ArenaActor) behavior.getActor()).setLevelId((Labeled) ArrayUtil.random(ParkLevels.allTypes));
                                ((AnimalActor) (ArenaActor) behavior.getActor()).alignToFacingSide();
                                return unit;
                            }
                            behavior.enterScene();
                            return unit;
                        }
                    }
                    // Reached on Halloween-free days that fail the random gate, e.g. a week day,
                    // or a first roll of 0.1.
                    behavior.runScript(new KennelLifeScript(), null);
                }
                return unit;
            }
            case 2: {
                ((DogPart) behavior.getActor()).setDirection(RandomGenerator.PROVIDER.nextBoolean() ? 1 : 2);
                if (((DogPart) behavior.getActor()).getDirection() == 1) {
                    ((DogPart) behavior.getActor()).setLevelId(PlaceType.BENCH);
                } else {
                    ((DogPart) behavior.getActor()).setLevelId(Constants2.DEFAULT_SHAPE);
                    ((DogPart) behavior.getActor()).setWorldZ(new ScriptedLevel(2, (byte) 0).resolveZFrom(behavior.getLandscape()));
                }
                ((DogPart) behavior.getActor()).updateWorldXForDirection();
                // The walk target follows the direction: direction 2 heads for level 2, and
                // direction 1 (the bench level) heads for level 3.
                ScriptedLevel targetLevel = ((DogPart) behavior.getActor()).getDirection() == 2 ? new ScriptedLevel(2, (byte) 0) : new ScriptedLevel(3, (byte) 0);
                behavior.runScript(new GoTargetAnimalTask(targetLevel), null);
                return unit;
            }
            // Only resets the idle direction to -1 and starts no script.
            default: {
                SpineGaitActor spineGaitActor = (DogPart) behavior.getActor();
                spineGaitActor.setIdleDirection(-1);
                return unit;
            }
        }
    }

}
