/*
 * Runs one deferred step for an actor when invoked, returning Unit.INSTANCE in every branch. If an
 * arena actor was supplied, invoking it starts that actor's arena. Otherwise the action number
 * chooses one of four changes to the coffee break host's actor: turning it and moving it to a
 * navigation node, giving it a random extra skin, resetting its facing, or placing it at the
 * bench.
 */
package unnamed;

import java.util.ArrayList;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class ArenaAction implements Callback2 {
    public final int action;
    public final CoffeeBreakActor host;

    /**
     * Leaves arenaActor null, so invoke falls through to the switch on the action number.
     */
    public ArenaAction(CoffeeBreakActor h, int n) {
        this.action = n;
        this.host = h;
        this.arenaActor = null;
    }

    /** The arena actor whose queued start this is (DispatchListener kind 13); null for the coffee break's. */
    public final ArenaActor arenaActor;

    /**
     * Action 3 of an arena actor: the start that was queued behind the arena playing now; it starts
     * the actor when it runs.
     */
    public ArenaAction(ArenaActor actor, int n) {
        this.action = n;
        this.host = null;
        this.arenaActor = actor;
    }

    @Override
    public final Object invoke(Object commandHost) {
        // A non-null arena actor takes precedence, so the action number is ignored in this case.
        if (this.arenaActor != null) {
            this.arenaActor.startArena();
            return Unit.INSTANCE;
        }
        switch (this.action) {
            case 0: {
                CoffeeBreakActor coffeeBreakActor = this.host;
                ((ArenaActor) coffeeBreakActor.getActor()).setDirection(2);
                ((ArenaActor) coffeeBreakActor.getActor()).setWorldPositionXZ(coffeeBreakActor.getNavigation().getNode(2).position);
                return Unit.INSTANCE;
            }
            case 1: {
                CoffeeBreakActor coffeeBreakActor = this.host;
                // The host's actor must be a HandTrackedArenaActor here, or the cast throws
                // ClassCastException.
                HandTrackedArenaActor handTrackedArenaActor = (HandTrackedArenaActor) ((ArenaActor) coffeeBreakActor.getActor());
                ArrayList skinVariations = ExtraSkins.SHOW_SKIN_VARIATIONS;
                RandomSource random = RandomSource2.DEFAULT_INSTANCE;
                // Picks one entry of the show skin variation list and applies it as the actor's
                // extra skin.
                Object randomItem = CollectionUtils.random(skinVariations);
                handTrackedArenaActor.setExtraSkin((String) randomItem);
                return Unit.INSTANCE;
            }
            case 2: {
                CoffeeBreakActor coffeeBreakActor = this.host;
                ((SpineGaitActor) ((ArenaActor) coffeeBreakActor.getActor())).setIdleDirection(-1);
                ((HandTrackedArenaActor) ((ArenaActor) coffeeBreakActor.getActor())).setDirection(1);
                return Unit.INSTANCE;
            }
            // Any action other than 0, 1 or 2 lands here; the target is node 34's position offset
            // by the computed bench position.
            default:
                CoffeeBreakActor coffeeBreakActor = this.host;
                ((ArenaActor) coffeeBreakActor.getActor()).setWorldPositionXZ(coffeeBreakActor.getNavigation().getNode(34).position.plus(coffeeBreakActor.computeBenchPosition()));
                return Unit.INSTANCE;
        }
    }
}
