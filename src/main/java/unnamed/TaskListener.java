package unnamed;

import java.util.ArrayList;

/**
 * Hears the steps of a step sequence (ArenaStepTask type 4, beside its ActionDispatcher3 kind 10
 * that moves it on). Kind 16 hears the sequence end early (cancelled): the scripts still waiting in
 * it are dropped.
 */
public final class TaskListener implements EventHandler5 {
    public final ArenaStepTask step;
    public final int kind;

    public TaskListener(ArenaStepTask step, int kind) {
        this.step = step;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        if (this.step.cancelled) {
            ((ArrayList) this.step.payload).clear();
        }
    }
}
