package unnamed;

/**
 * Names of the paragraph text direction values (Compose's TextDirection): 1 Ltr, 2 Rtl,
 * 3 Content, 4 ContentOrLtr, 5 ContentOrRtl; 0 is unspecified (inherited, as the style defaults resolve
 * it). The styles carry the bare int.
 */
public final class TextDirection {
    private TextDirection() {
    }

    public static String describe(int value) {
        switch (value) {
            case 1:
                return "Ltr";
            case 2:
                return "Rtl";
            case 3:
                return "Content";
            case 4:
                return "ContentOrLtr";
            case 5:
                return "ContentOrRtl";
            case 0:
                return "Unspecified";
            default:
                return "Invalid";
        }
    }
}
