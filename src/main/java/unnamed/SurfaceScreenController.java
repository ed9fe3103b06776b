package unnamed;

/**
 * A screen drawn on a GL surface that tells its stage whether the device is locked
 * (AppBroadcastReceiver kind 5 hears the screen on and off): it does so once its surface exists
 * and its renderer has a GL context. Nothing in the tree builds one or registers that receiver.
 */
public abstract class SurfaceScreenController {
    /** Set once the screen's GL surface has been created. */
    public boolean surfaceCreated;

    /** The stage the screen draws, whose renderer holds the GL context. */
    public abstract Stage getView();

    /** Tells the stage the current keyguard (lock) state. */
    public abstract void notifyKeyguardState();
}
