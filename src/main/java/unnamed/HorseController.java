package unnamed;

/**
 * A horse's action script, the twin of GrazeController: it first runs a sub-script and, when
 * that finishes uncancelled, starts its action (ReferenceAdapter case 27, "onSubScriptFinish");
 * when the action's own script finishes, a running controller finishes (case 28). Which action it
 * starts is the concrete controller's.
 */
public abstract class HorseController extends ContainerBase {

    public HorseController(PhysicsBodyActor body) {
        super(body);
    }

    /** Starts the controller's action once its leading sub-script has finished. */
    public abstract void startAction();
}
