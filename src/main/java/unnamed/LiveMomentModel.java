package unnamed;

/**
 * The moment model of one location (see LandscapeInfoHolder) that follows the live time unless
 * a moment is chosen; name is its label in logs.
 */
public final class LiveMomentModel extends LandscapeInfoHolder {
    public LiveMomentModel(LandscapeController2 location, String name) {
        super(location, name);
    }
}
