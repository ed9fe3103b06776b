/*
 * Drives a wandering cow's idle choices when a Script runs, with actionId choosing one of two
 * steps. Step 0 stops a running script, picks a random arena direction and moves the actor to the
 * backyard level. It then waits, grazes or starts a road abduction. Any other id clears the idle
 * direction and shifts the actor along its facing.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ActorIdleAction implements ScopeInitializer {
    public final int actionId;
    public final CowWanderBehavior behavior;

    public ActorIdleAction(CowWanderBehavior behavior, int actionId) {
        this.actionId = actionId;
        this.behavior = behavior;
    }

    @Override
    public final Object invoke(Object object) {
        int actionId = this.actionId;
        UnitValue unitValue = UnitValue.INSTANCE;
        CowWanderBehavior behavior = this.behavior;
        Script script = (Script)object;
        switch (actionId) {
            case 0: {
                script.getClass();
                // Any script still running on the actor is stopped before a new choice is made.
                if (((ArenaCreature)(ArenaActor)behavior.getActor()).isScriptRunning) {
                    ((ArenaActor)behavior.getActor()).stopScript();
                }
                RandomSource random = RandomGenerator.PROVIDER;
                // nextBoolean picks direction 1 or 2 with equal odds.
                behavior.setArenaDirection(random.nextBoolean() ? 1 : 2);
                ((ArenaActor)behavior.getActor()).setLevelId(behavior.getLandscape().landscapeTracker.backyardLevel.id);
                // A busy cow, or one that cannot walk, only sets isWaiting and skips the random
                // choice.
                if (((CowActor)(ArenaActor)behavior.getActor()).isBusy() || !((CowActor)(ArenaActor)behavior.getActor()).canWalk) {
                    behavior.isWaiting = true;
                    return unitValue;
                }
                // There are two draws: below 0.5 and then below 0.2 gives abduction at 0.1 overall
                // and idle with grazing at 0.4; the other 0.5 waits for nextRandomDelay.
                if (random.nextFloat() < 0.5f) {
                    if (random.nextFloat() < 0.2f) {
                        behavior.runRoadAbduction();
                    }
                    else {
                        ((ArenaCreature)(ArenaActor)behavior.getActor()).startIdle();
                        behavior.startGrazing();
                    }
                }
                else {
                    behavior.isWaiting = true;
                    CattleActor.DEFAULT_CONFIG.getClass();
                    behavior.delay(MultiModeAdapter.nextRandomDelay());
                }
                return unitValue;
            }
            default: {
                script.getClass();
                // (an unread SpineGaitActor.DEFAULTS touch of the decompiled code stood here)
                ((CowActor)(ArenaActor)behavior.getActor()).setIdleDirection(-1);
                ((CowActor)(ArenaActor)behavior.getActor()).setWorldX(((CowActor)(ArenaActor)behavior.getActor()).getWorldX() + AngleMath.directionSign(((CowActor)(ArenaActor)behavior.getActor()).getDirection()) * 143.7f * ((CowActor)(ArenaActor)behavior.getActor()).getScale());
                return unitValue;
            }
        }
    }
}
