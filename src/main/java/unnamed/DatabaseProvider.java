package unnamed;

/**
 * The app's database (see SkiScriptProvider) as the showcase repository asks for it.
 */
public final class DatabaseProvider {
    public static SkiScriptContract getDatabase() {
        return SkiScriptProvider.get();
    }
}
