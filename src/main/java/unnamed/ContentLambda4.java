/*
 * Stores every argument of one TemperatureText call, together with its Compose change and default
 * flags. On invoke with a Composer, it repeats that same call. This lets the composable be run
 * again later with the exact inputs it first had.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ContentLambda4 extends ComposableLambdaBase implements BinaryFunction {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long fontSize;
    public final CopyTarget copyTarget;
    public final long letterSpacing;
    public final TextAlignValue textStyle;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyleSpec buttonState;
    /**
     * These are Compose's bitmask arguments. changed and changed1 carry change state for the
     * parameters, and defaults marks which parameters used their default values.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentLambda4(String text, Modifier modifier, long color, long fontSize, CopyTarget copyTarget, long letterSpacing, TextAlignValue textStyle, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec buttonState, int changed, int changed1, int defaults) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.copyTarget = copyTarget;
        this.letterSpacing = letterSpacing;
        this.textStyle = textStyle;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.buttonState = buttonState;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the first change mask before updateChangedFlags runs, and the
        // second mask is passed through updateChangedFlags unchanged in bits. The defaults mask is
        // forwarded as is.
        int changedFlags = EasingBase.updateChangedFlags(changed | 1);
        int changedFlags1 = EasingBase.updateChangedFlags(changed1);
        int defaultFlags = defaults;
        TemperatureTextKt.TemperatureText(text, modifier, color, fontSize, copyTarget, letterSpacing, textStyle, lineHeight, overflow, softWrap, maxLines, minLines, buttonState, composer, changedFlags, changedFlags1, defaultFlags);
        return Unit.INSTANCE;
    }
}
