package unnamed;

/**
 * The screen orientation service in Services.primaryService; the host installs the Android one
 * (OrientationChecker) at start-up.
 */
public abstract class OrientationService {
    public abstract boolean isPortrait();
}
