/*
 * One callback class whose kind selects how a CompositeTask reacts to an event. Kinds 0 and 3 hand
 * the event to the child start or child error handler. Kinds 1, 2 and 4 post work to the task's
 * thread controller. Any other kind cancels the task and purges files. The unit value is returned
 * in every case.
 */
package unnamed;

public final class SceneEventHandler5 implements Callback2 {
    public final CompositeTask task;
    public final int kind;

    public SceneEventHandler5(CompositeTask compositeTask, int i) {
        this.kind = i;
        this.task = compositeTask;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        CompositeTask compositeTask = this.task;
        switch (i) {
            case 0:
                CompositeTask.handleChildStart(compositeTask, (EventWrapper) obj);
                break;
            case 1:
                // Action 0 is posted when asserts are enabled or when the thread controller's flag
                // is not set.
                if (AnalyticsAsserts.assertsEnabled || !((ThreadBoundObject) compositeTask.getThreadController()).isFlagSet()) {
                    compositeTask.getThreadController().post(new CompositeTaskAction(compositeTask, 0));
                }
                break;
            case 2:
                compositeTask.getThreadController().post(new CompositeTaskAction(compositeTask, 2));
                break;
            case 3:
                CompositeTask.Companion.handleChildError(compositeTask, (EventWrapper) obj);
                break;
            case 4:
                // The response's target is required, and a kind-29 switch task is posted with it
                // onto the task's thread.
                Task4 target = ((PendingResponse) obj).requireTarget();
                SwitchTask2 switchTask = new SwitchTask2(29, compositeTask, target);
                compositeTask.getThreadController().post(switchTask);
                break;
            default:
                compositeTask.cancel();
                FilePurgeManager.purge();
                break;
        }
        return unit;
    }
}
