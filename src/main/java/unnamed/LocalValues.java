package unnamed;

/**
 * The density composition local (Compose UI's LocalDensity): the screen density, as a
 * UnitConverter, that the composables read to turn dp into pixels (UnitConverter.fromDp). It is a
 * static local, and like the other UI locals without a default (CompositionLocalFactory cases 0 to
 * 2) it fails when no composition above provides it.
 */
public final class LocalValues {
    public static final ShapeAppearance localDensity = new ShapeAppearance(1, () -> {
        CompositionLocalErrors.noLocalProvidedFor("LocalDensity");
        return null;
    });

    private LocalValues() {
    }
}
