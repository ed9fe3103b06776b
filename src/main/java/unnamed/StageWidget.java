package unnamed;

/**
 * A display group that redoes its GL-side state once per renderer revision (SwitchTask kind 7).
 */
public abstract class StageWidget extends GroupActor {
    public int lastRevision = -1;

    public abstract void onRevisionChanged();
}
