package unnamed;

/**
 * A font family that the platform knows by name (Compose's GenericFontFamily), loaded with
 * Typeface.create(name, style). Sans-serif is the one such family in the app.
 */
public abstract class ValueTrackerBase extends SharedInstances {
    public final String name;

    protected ValueTrackerBase(String name) {
        this.name = name;
    }

    protected ValueTrackerBase() {
        this("sans-serif");
    }
}
