/*
 * Runs one of two steps of a horse's behaviour on the WalkScript2 it was built with, chosen by
 * actionType. Type 0 queues a walk, and any other value picks a direction and then chooses between
 * standing, walking, grazing or waiting. The choosing step can queue the walking step by
 * submitting a new HorseActionLambda of type 0, so the two chain through the script's queue. The
 * Script argument is used only as a null check through getClass.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class HorseActionLambda implements Callback2 {
    public final int actionType;
    public final WalkScript2 horse;

    public HorseActionLambda(WalkScript2 horse, int actionType) {
        this.actionType = actionType;
        this.horse = horse;
    }

    @Override
    public final Object invoke(Object scriptObj) {
        int newDirection;
        Script horse = (Script) scriptObj;
        int switchType = this.actionType;
        Unit result = Unit.INSTANCE;
        WalkScript2 dir = this.horse;
        
        switch(switchType) {
            case 0:
                RandomBase random;
                horse.getClass();
                // Start, loop and stop are submitted in this order, so the walk loop runs between
                // the start action and the stop command.
                dir.submit(new StartWalkAction(), null);
                WalkLoop walkLoop = new WalkLoop();
                // Only a horse that isn't running gets a random step count from nextIntRange(4,
                // 10); a running one keeps WalkLoop's own stepFrames.
                if (!((AnimalActor) (ArenaActor) dir.getActor()).isRunning()) {
                    random = RandomGenerator.PROVIDER;
                    walkLoop.stepFrames = random.nextIntRange(4, 10);
                }
                walkLoop.stopOnEnd = true;
                walkLoop.toCheckExit = true;
                dir.submit(walkLoop, null);
                dir.submit(new StopWalkCommand(), null);
                break;
            default:
                horse.getClass();
                random = RandomGenerator.PROVIDER;
                // A coin flip chooses direction 1 or 2.
                if (random.nextBoolean2()) {
                    newDirection = 1;
                } else {
                    newDirection = 2;
                }
                int arenaDirection = newDirection;
                dir.setArenaDirection(arenaDirection);
                ((AnimalActor) (ArenaActor) dir.getActor()).setLevelId(dir.getWalkState().lockCount.info.levelId);
                boolean isLying = ((HorseActor) (ArenaActor) dir.getActor()).isLying();
                // A lying horse only stands; every other branch runs only for a horse that isn't
                // lying.
                if (isLying) {
                    dir.standing = true;
                } else {
                    float randomFloat = random.nextFloat2();
                    // About half the time the horse stops and then walks or grazes; otherwise it
                    // stands and waits for nextRandomDelay.
                    if (randomFloat < 0.5F) {
                        ((AnimalActor) (ArenaActor) dir.getActor()).stopMovement();
                        boolean isWalking = ((HorseActor) (ArenaActor) dir.getActor()).isWalking();
                        // A walking horse walks on or grazes at even odds; one that isn't walking
                        // always walks.
                        if (isWalking) {
                            float randomGraze = random.nextFloat2();
                            if (randomGraze < 0.5F) {
                                dir.gait = ScriptGait.WALK;
                                dir.submitCallback(new HorseActionLambda(dir, 0));
                            } else {
                                dir.gait = ScriptGait.GRAZE;
                                CowGrazeTask grazeTask = new CowGrazeTask("horse_graze", 1);
                                grazeTask.abductionChance = 0.1F;
                                dir.submitScript(grazeTask, null);
                            }
                        } else {
                            dir.gait = ScriptGait.WALK;
                            dir.submitCallback(new HorseActionLambda(dir, 0));
                        }
                    } else {
                        dir.standing = true;
                        long delay = MultiModeAdapter.nextRandomDelay();
                        dir.delay(delay);
                    }
                }
                break;
        }
        
        // Every type returns Unit.INSTANCE.
        return result;
    }
}
