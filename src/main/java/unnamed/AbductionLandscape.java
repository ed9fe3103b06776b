/*
 * Drives an abduction scene for one arena actor against a shared UFO arena state. Starting
 * prepares that state and queues its load task, followed by a start callback. Each think step then
 * finishes, waits, or hands the actor a task, depending on how the arena state's and the actor's
 * activities compare with the state name. Two lazy providers, each backed by a switched supplier
 * on this object, build the arena state and the task on first use.
 */
package unnamed;

import java.util.Objects;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public class AbductionLandscape extends ScriptArenaActor {
    public String activeAnimation;
    public String pendingAnimation;
    public float speed;
    public final String stateName;
    public final Lazy arenaStateProvider;
    public final Lazy taskProvider;

    public AbductionLandscape(String stateName) {
        super("abduction");
        this.stateName = stateName;
        SwitchedSupplier arenaSupplier = new SwitchedSupplier(this, 0);
        this.arenaStateProvider = new Lazy(arenaSupplier);
        SwitchedSupplier taskSupplier = new SwitchedSupplier(this, 1);
        this.taskProvider = new Lazy(taskSupplier);
    }

    public void onPrepare3() {
    }

    /**
     * Gives the task order 3; requireNonNull throws here if the arena state provider yields null.
     */
    public ArenaInteraction createTask() {
        UfoArena ufoArena = getArenaState();
        ArenaActor arenaActor = (ArenaActor) getActor();
        TimedArenaComponent task = new AbductionTask(Objects.requireNonNull(ufoArena), arenaActor);
        task.order = 3;
        return task;
    }

    public final UfoArena getArenaState() {
        return (UfoArena) this.arenaStateProvider.getValue();
    }

    @Override
    public final void onDispose() {
        ((ArenaActor) getActor()).resetActivity();
        // Both the actor and the arena state drop their current activity, so neither keeps
        // pointing at this scene.
        getArenaState().resetActivity();
    }

    @Override
    public final void onStartRequest() {
        // A disposed arena state cancels the script before anything is prepared or loaded.
        if (getArenaState().isDisposed()) {
            cancel();
            return;
        }
        getArenaState().prepare();
        runTask(new WaitingTask(getArenaState().createLoadTask(null)), null);
        submitCallback(new StartCallback(this, 0));
    }

    @Override
    public final void onThink() {
        SpineGaitActor arenaState = getArenaState();
        String state = this.stateName;
        // If either side no longer matches the state name, the script finishes. If both match and
        // the arena state's activity equals the name exactly, it rechecks after 500 ms. Any other
        // matching case installs the lazily built task as the AI behaviour.
        if (!arenaState.isActivityMatching(state) || !((ArenaActor) getActor()).isActivityMatching(state)) {
            finish();
        } else if (Checks.equalsNullSafe(getArenaState().getActivity(), state)) {
            delay(500L);
        } else {
            setAiBehavior((ArenaInteraction) this.taskProvider.getValue());
        }
    }
}
