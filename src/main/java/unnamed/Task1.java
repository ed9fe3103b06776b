package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * A chain of loads run one after another (a CompositeTask in "successive" mode): the task given
 * to the constructor first, then each dependent task in the order added (WalkingHorsesPart chains
 * the horse atlas, then the cow atlas). When the chain finishes, taskFinishSignal calls each
 * connected listener with this task and the signal.
 */
public class Task1 extends CompositeTask {
    public final FinishSignal taskFinishSignal = new FinishSignal();

    public Task1(Task4 firstTask) {
        add(firstTask, false, "successive");
    }

    /** Runs the task after the ones already in the chain. */
    public final void addDependentTask(Task4 task) {
        add(task, false, "successive");
    }

    @Override
    public void doFinish(PendingResponse response) {
        super.doFinish(response);
        taskFinishSignal.dispatchFinish(this);
    }

    /** Finish signal whose listeners take two arguments: the finished task and this signal. */
    public static final class FinishSignal extends Signal {
        public final ArrayList<Function2> finishListeners = new ArrayList<>();

        public FinishSignal() {
            super(false);
        }

        public final void connect(Function2 listener) {
            finishListeners.add(listener);
        }

        public final void dispatchFinish(Task1 task) {
            // A copy, so a listener may disconnect itself while being called.
            for (Function2 listener : new ArrayList<>(finishListeners)) {
                listener.invoke(task, this);
            }
        }
    }
}
