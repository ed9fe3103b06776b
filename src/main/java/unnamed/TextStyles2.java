/*
 * Holds fifteen shared text styles, each built once in the static initializer as a copy of
 * DefaultStyles.DefaultStyle. Each copy takes the five TypeScale values for its role (size,
 * weight, font, tracking, line height), null for the next argument, and the same int 16645977.
 * Being abstract with only static members, the class is read only through these fields.
 */
package unnamed;

public abstract class TextStyles2 {

    /**
     * Every style field is static final and assigned exactly once in the block below. A new field
     * without an assignment there fails to compile.
     */
    public static final TextStyleSpec headerStyle;
    public static final TextStyleSpec footerStyle;
    public static final TextStyleSpec captionStyle;

    public static final TextStyleSpec buttonStyle;
    public static final TextStyleSpec linkStyle;

    /**
     * Each role reads only its own TypeScale fields, so one role's sizes can change without
     * touching the others.
     */
    public static final TextStyleSpec hintStyle;
    public static final TextStyleSpec errorStyle;

    public static final TextStyleSpec labelStyle;
    public static final TextStyleSpec valueStyle;
    public static final TextStyleSpec subtitleStyle;

    public static final TextStyleSpec tooltipStyle;
    public static final TextStyleSpec dialogStyle;
    public static final TextStyleSpec menuStyle;
    public static final TextStyleSpec toastStyle;
    public static final TextStyleSpec noteStyle;

    static {
        // Reading DefaultStyles and TypeScale here triggers their class initialization first. If
        // either of them reads TextStyles2 during its own initialization, it sees these fields
        // still null.
        TextStyleSpec defaultStyle = DefaultStyles.DefaultStyle;

        // The argument order is base, size, weight, font, tracking, line height, null, int.
        // Swapping two TypeScale values of the same type would still compile.
        headerStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.headerSize, TypeScale.headerWeight, TypeScale.headerFont, TypeScale.headerTracking,
                TypeScale.headerLineHeight, null, 16645977
        );
        footerStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.footerSize, TypeScale.footerWeight, TypeScale.footerFont, TypeScale.footerTracking,
                TypeScale.footerLineHeight, null, 16645977
        );
        captionStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.captionSize, TypeScale.captionWeight, TypeScale.captionFont, TypeScale.captionTracking,
                TypeScale.captionLineHeight, null, 16645977
        );

        // Built from the same base as the header styles, not from another style, so the fields do
        // not depend on each other.
        buttonStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.buttonSize, TypeScale.buttonWeight, TypeScale.buttonFont, TypeScale.buttonTracking,
                TypeScale.buttonLineHeight, null, 16645977
        );
        linkStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.linkSize, TypeScale.linkWeight, TypeScale.linkFont, TypeScale.linkTracking,
                TypeScale.linkLineHeight, null, 16645977
        );

        hintStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.hintSize, TypeScale.hintWeight, TypeScale.hintFont, TypeScale.hintTracking,
                TypeScale.hintLineHeight, null, 16645977
        );

        // The error style gets no colour or weight different from the others except what its
        // TypeScale fields supply.
        errorStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.errorSize, TypeScale.errorWeight, TypeScale.errorFont, TypeScale.errorTracking,
                TypeScale.errorLineHeight, null, 16645977
        );

        labelStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.labelSize, TypeScale.labelWeight, TypeScale.labelFont, TypeScale.labelTracking,
                TypeScale.labelLineHeight, null, 16645977
        );

        valueStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.valueSize, TypeScale.valueWeight, TypeScale.valueFont, TypeScale.valueTracking,
                TypeScale.valueLineHeight, null, 16645977
        );

        subtitleStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.subtitleSize, TypeScale.subtitleWeight, TypeScale.subtitleFont, TypeScale.subtitleTracking,
                TypeScale.subtitleLineHeight, null, 16645977
        );

        tooltipStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.tooltipSize, TypeScale.tooltipWeight, TypeScale.tooltipFont, TypeScale.tooltipTracking,
                TypeScale.tooltipLineHeight, null, 16645977
        );

        dialogStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.dialogSize, TypeScale.dialogWeight, TypeScale.dialogFont, TypeScale.dialogTracking,
                TypeScale.dialogLineHeight, null, 16645977
        );
        menuStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.menuSize, TypeScale.menuWeight, TypeScale.menuFont, TypeScale.menuTracking,
                TypeScale.menuLineHeight, null, 16645977
        );
        toastStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.toastSize, TypeScale.toastWeight, TypeScale.toastFont, TypeScale.toastTracking,
                TypeScale.toastLineHeight, null, 16645977
        );
        // The last assignment. The trailing int is repeated in all fifteen calls, so changing it
        // for every style means editing each call.
        noteStyle = TextStyleSpec.copyWith(
                defaultStyle,
                TypeScale.noteSize, TypeScale.noteWeight, TypeScale.noteFont, TypeScale.noteTracking,
                TypeScale.noteLineHeight, null, 16645977
        );
    }
}
