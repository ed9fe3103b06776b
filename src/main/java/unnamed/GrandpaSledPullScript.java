/*
 * Drives a sled scene in which the player pulls a partner arena actor on a sled in winter, while
 * the ground is not yet done. onStartRequest switches the player to sled gait and bounds, places
 * it at a randomly chosen edge, then queues a spine load, a partner handler and a reversed walk
 * before running the queue. Each tick, until sledReleased is set, the arena actor is pinned to the
 * player's X and just in front in Z. onFinishing ends or cancels the partner's script to match,
 * restores walking, and marks the activity finished.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class GrandpaSledPullScript extends unnamed.ControllerScript {
    /**
     * Partner actor dragged along with the player; its current script is ended or cancelled
     * together with this one.
     */
    public final ArenaActor arena;
    /**
     * Once true, onTick no longer moves the partner and onFinishing leaves its script running.
     */
    public boolean sledReleased;

    public GrandpaSledPullScript(ArenaActor arena) {
        super("ScriptGrandpaSledPull");
        this.arena = arena;
    }

    /** The ground the sled would run on: the outdoor conditions of the moment's weather. */
    public final GroundConditions getCurrentState() {
        return getConditions();
    }

    /** The grandpa's part is over: his activity is marked finished. */
    public final void finishStep() {
        ((ArenaActor) this.getActor()).updateActivityFinished();
    }

    @Override
    public final boolean isAvailable() {
        // Available only while the ground conditions are not done and the season is exactly
        // "winter"; a null season gives false.
        if (!getCurrentState().isDone() && EqualityUtils.equalsNullSafe(
                this.getSeason(), "winter")) {
            return true;
        }

        return false;
    }

    @Override
    public final void onFinishing() {
        // A cancelled run cancels the partner's script; a normal finish asks it to finish only if
        // the sled was never released.
        if (this.cancelled) {
            Script currentScript = this.arena.getCurrentScript();
            if (currentScript != null) {
                currentScript.cancel();
            }
        } else if (!this.sledReleased) {
            Script currentScript = this.arena.getCurrentScript();
            if (currentScript != null) {
                currentScript.requestFinishWith(null);
            }
        }

        ((unnamed.Player) this.getActor()).setGaitName("walk");
        ((unnamed.Player) this.getActor()).getBounds().assignFrom(((unnamed.Player) this.getActor()).getSkinBounds());
        this.finishStep();
    }

    @Override
    public final void onStartRequest() {
        ((ArenaActor) this.getActor()).prepare();
        ((unnamed.Player) this.getActor()).setGait(new SettingEntry("sled"));
        ((unnamed.Player) this.getActor()).setAnimationFrame(0, 0, "sled/0");
        ((unnamed.Player) this.getActor()).getBounds().assignFrom(((unnamed.Player) this.getActor()).getSledBounds());
        ((unnamed.Player) this.getActor()).setSpeed(this.getLandscape().config.settings.speed);
        ((unnamed.Player) this.getActor()).setDirection(RandomSource2.PROVIDER.nextBoolean2() ? 1 : 2);
        ((unnamed.Player) this.getActor()).setWorldX(ArenaActor
                .computeEdgeCoordinateDefault((unnamed.Player) this.getActor(),
                        DirectionUtils.directionSign(((unnamed.Player) this.getActor()).getDirection()), 2));
        // Queue order matters: the partner's spine loads first, then the handler runs, then the
        // reversed go command, and runQueue starts them.
        this.submitAction(new WaitingTask(this.arena.loadSpine(null)), null);
        this.submitCallback(new SledPartnerHandler(this, 0));
        CommandGo go = new CommandGo();
        go.reverse = true;
        this.submitScript(go, null);
        this.runQueue();
    }

    @Override
    public final void onTick(long delta) {
        if (this.sledReleased) {
            return;
        }

        float worldX = ((Player) this.getActor()).getWorldX();
        ArenaActor arenaActor = this.arena;
        arenaActor.setWorldX(worldX);
        // A "pig" partner facing against the player is shifted by scale times -179 times the
        // player's sign times 2; with scale 1 and sign 1 that moves it by -358.
        if (EqualityUtils.equalsNullSafe(arenaActor.getName(), "pig") &&
                arenaActor.getDirection() != ((Player) this.getActor()).getDirection()) {
            float arenaWorldX = arenaActor.getWorldX();
            arenaActor
                    .setWorldX(arenaActor.getScale() * -179.0f *
                            ((Player) this.getActor()).getDirectionSign() * 2.0f + arenaWorldX);
        }

        // Partner sits 2 units ahead of the player in Z so it draws in front.
        arenaActor
                .setWorldZ(((Player) this.getActor()).getWorldZ() + 2.0f);
    }
}
