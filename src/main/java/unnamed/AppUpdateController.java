package unnamed;

/**
 * The in-app update controller that an update-info task reports to: completion is told the
 * outcome once (an RsError when no update may start) and then cleared; startUpdate starts the
 * update found in the info result, of the given update type.
 */
public abstract class AppUpdateController {
    public ScopeInitializer completion;

    public abstract void startUpdate(ResultHolder result, int updateType);
}
