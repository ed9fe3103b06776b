package unnamed;

/**
 * The app's database (options.db: the landscape, showcase and appdata tables), made on first use.
 */
public final class SkiScriptProvider {
    public static final Lazy database = new Lazy(new StateFactory(5));

    public static SkiScriptContract get() {
        return (SkiScriptContract) database.getValue();
    }
}
