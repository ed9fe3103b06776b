package unnamed;

/**
 * Names of the paragraph hyphenation values (Compose's Hyphens): 1 none, 2 auto; 0 is unspecified
 * (the style defaults resolve it to none). The styles carry the bare int.
 */
public final class Hyphens {
    private Hyphens() {
    }

    public static String describe(int value) {
        switch (value) {
            case 1:
                return "Hyphens.None";
            case 2:
                return "Hyphens.Auto";
            case 0:
                return "Hyphens.Unspecified";
            default:
                return "Invalid";
        }
    }
}
