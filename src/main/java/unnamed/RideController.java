package unnamed;

/**
 * A ride's action script, the receiver of ReferenceAdapter's default case (the indexes above 28,
 * "onSubScriptFinish"): when its leading sub-script finishes uncancelled, it starts its action,
 * as HorseController does for case 27. Which action it starts is the concrete controller's.
 */
public interface RideController {
    /** Starts the controller's action once its leading sub-script has finished. */
    void startAction();
}
