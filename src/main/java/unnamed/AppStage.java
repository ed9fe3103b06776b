package unnamed;

/**
 * The native side of the app host's stage, where the guides show their Android messages
 * (AndroidStage on the phone and tablet).
 */
public abstract class AppStage {

    /** A new message bar on this stage; it shows once its show() is called. */
    public abstract MessageBar createMessageBar();
}
