/*
 * Holds fifteen groups of static constants, five per text style, all set once when the class
 * loads. Each size, line height and tracking value goes through sp into a packed long, while the
 * font and weight fields are plain references. The class is abstract and has only static members,
 * so it cannot be instantiated directly; callers read the fields. Every font field points to the
 * same SharedInstances.defaultQrState object, so no group has its own family.
 */
package unnamed;

/**
 * Material 3's type scale tokens (TypeScaleTokens) under the names TextStyles2 gives its styles
 * (Typography maps them: bodyLarge is the header style, displayLarge the button style, and so on):
 * size, line height and tracking in sp, the weight, and the font family (SansSerif for both of
 * Material's brand and plain typefaces).
 */
public abstract class TypeScale {
    /** Packs a value in sp (TextUnit type 1). */
    private static long sp(float value) {
        // The first argument, 4294967296L (1L << 32), is the sp type named in the comment above.
        // Every field below passes its number through unchanged, so sp(24.0f) packs 24 sp.
        return TextUnitPacking.pack(4294967296L, value);
    }

    // BodyLarge
    public static final SharedInstances headerFont = SharedInstances.defaultQrState;
    /**
     * A 24 sp line height over a 16 sp size gives 1.5 times the size. The other body groups keep a
     * similar gap: 20 over 14, and 16 over 12.
     */
    public static final long headerLineHeight = sp(24.0f);
    public static final long headerSize = sp(16.0f);
    public static final long headerTracking = sp(0.5f);
    public static final CopyTarget headerWeight = CopyTarget.W400;

    // BodyMedium
    public static final SharedInstances footerFont = SharedInstances.defaultQrState;
    /**
     * Same 14 sp size and 20 sp line height as the note group, which differs only in its 0.1 sp
     * tracking and W500 weight.
     */
    public static final long footerLineHeight = sp(20.0f);
    public static final long footerSize = sp(14.0f);
    public static final long footerTracking = sp(0.2f);
    public static final CopyTarget footerWeight = CopyTarget.W400;

    // BodySmall
    public static final SharedInstances captionFont = SharedInstances.defaultQrState;
    public static final long captionLineHeight = sp(16.0f);
    public static final long captionSize = sp(12.0f);
    public static final long captionTracking = sp(0.4f);
    public static final CopyTarget captionWeight = CopyTarget.W400;

    // DisplayLarge
    public static final SharedInstances buttonFont = SharedInstances.defaultQrState;
    /**
     * This is the largest group: 57 sp text on a 64 sp line leaves only 7 sp of leading. The ratio
     * falls to about 1.12 as the sizes grow.
     */
    public static final long buttonLineHeight = sp(64.0f);
    public static final long buttonSize = sp(57.0f);
    /**
     * The only negative tracking in the class. At -0.2 sp the letters are drawn closer together,
     * while every other group has zero or positive tracking.
     */
    public static final long buttonTracking = sp(-0.2f);
    public static final CopyTarget buttonWeight = CopyTarget.W400;

    // DisplayMedium
    public static final SharedInstances linkFont = SharedInstances.defaultQrState;
    public static final long linkLineHeight = sp(52.0f);
    public static final long linkSize = sp(45.0f);
    public static final long linkTracking = sp(0.0f);
    public static final CopyTarget linkWeight = CopyTarget.W400;

    // DisplaySmall
    public static final SharedInstances hintFont = SharedInstances.defaultQrState;
    public static final long hintLineHeight = sp(44.0f);
    public static final long hintSize = sp(36.0f);
    public static final long hintTracking = sp(0.0f);
    public static final CopyTarget hintWeight = CopyTarget.W400;

    // HeadlineLarge
    public static final SharedInstances errorFont = SharedInstances.defaultQrState;
    public static final long errorLineHeight = sp(40.0f);
    public static final long errorSize = sp(32.0f);
    public static final long errorTracking = sp(0.0f);
    public static final CopyTarget errorWeight = CopyTarget.W400;

    // HeadlineMedium
    public static final SharedInstances labelFont = SharedInstances.defaultQrState;
    public static final long labelLineHeight = sp(36.0f);
    public static final long labelSize = sp(28.0f);
    public static final long labelTracking = sp(0.0f);
    public static final CopyTarget labelWeight = CopyTarget.W400;

    // HeadlineSmall
    public static final SharedInstances valueFont = SharedInstances.defaultQrState;
    public static final long valueLineHeight = sp(32.0f);
    public static final long valueSize = sp(24.0f);
    public static final long valueTracking = sp(0.0f);
    public static final CopyTarget valueWeight = CopyTarget.W400;

    // LabelLarge
    public static final SharedInstances subtitleFont = SharedInstances.defaultQrState;
    /**
     * The subtitle group matches the note group field for field: a 20 sp line, 14 sp size, 0.1 sp
     * tracking and W500.
     */
    public static final long subtitleLineHeight = sp(20.0f);
    public static final long subtitleSize = sp(14.0f);
    public static final long subtitleTracking = sp(0.1f);
    /**
     * From here on, all label groups use W500. Of the title groups, only menu stays at W400.
     */
    public static final CopyTarget subtitleWeight = CopyTarget.W500;

    // LabelMedium
    public static final SharedInstances tooltipFont = SharedInstances.defaultQrState;
    public static final long tooltipLineHeight = sp(16.0f);
    public static final long tooltipSize = sp(12.0f);
    public static final long tooltipTracking = sp(0.5f);
    public static final CopyTarget tooltipWeight = CopyTarget.W500;

    // LabelSmall
    public static final SharedInstances dialogFont = SharedInstances.defaultQrState;
    public static final long dialogLineHeight = sp(16.0f);
    /**
     * At 11 sp this is the smallest size here. It sits on a 16 sp line, like the 12 sp caption and
     * tooltip groups.
     */
    public static final long dialogSize = sp(11.0f);
    public static final long dialogTracking = sp(0.5f);
    public static final CopyTarget dialogWeight = CopyTarget.W500;

    // TitleLarge
    public static final SharedInstances menuFont = SharedInstances.defaultQrState;
    public static final long menuLineHeight = sp(28.0f);
    public static final long menuSize = sp(22.0f);
    public static final long menuTracking = sp(0.0f);
    public static final CopyTarget menuWeight = CopyTarget.W400;

    // TitleMedium
    public static final SharedInstances toastFont = SharedInstances.defaultQrState;
    /**
     * Toast shares the header's 16 sp size and 24 sp line. It tracks at 0.2 sp instead of 0.5 sp
     * and uses W500.
     */
    public static final long toastLineHeight = sp(24.0f);
    public static final long toastSize = sp(16.0f);
    public static final long toastTracking = sp(0.2f);
    public static final CopyTarget toastWeight = CopyTarget.W500;

    // TitleSmall
    public static final SharedInstances noteFont = SharedInstances.defaultQrState;
    public static final long noteLineHeight = sp(20.0f);
    public static final long noteSize = sp(14.0f);
    public static final long noteTracking = sp(0.1f);
    public static final CopyTarget noteWeight = CopyTarget.W500;
}
