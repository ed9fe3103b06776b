/*
 * Reacts to events for a PedestrianCrossingTask, with kind choosing the reaction. Kind 0 takes a
 * finished script and, unless it was cancelled, either puts the task in state 4 with a random wait
 * when its mode is 1, or marks it ready and starts walking. Any other kind finishes the task.
 */
package unnamed;

public final class PlaybackEventListener implements EventListener2 {

    public final int kind;
    public final PedestrianCrossingTask owner;

    public PlaybackEventListener(PedestrianCrossingTask owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object event) {
        PedestrianCrossingTask task;
        switch (this.kind) {
            case 0:
                task = this.owner;
                Script script = (Script)event;
                script.getClass();

                // The script must be a DoorScript2. Any other Script throws ClassCastException
                // here.
                if (!((DoorScript2)script).cancelled) {
                    if (task.mode == 1) {
                        task.state = 4;
                        // The wait is (r * 2 + 0.5) seconds converted to milliseconds. For r =
                        // 0.25 that gives 1000.
                        task.waitTimer = (float)((RandomGenerator.PROVIDER.nextFloat2() * 2.0F + 0.5) * 1000.0);
                    } else {
                        task.walkReady = true;
                        task.startWalking();
                    }
                }
                break;
            default:
                task = this.owner;
                task.finish();
        }
    }
}
