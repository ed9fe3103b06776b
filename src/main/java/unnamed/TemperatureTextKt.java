/*
 * Compose text helpers built around the LocalTextStyle composition local. TemperatureLabel
 * provides content with the current local style merged with the given one. TemperatureText uses
 * bits in defaultFlags to replace omitted arguments with defaults. It then resolves the colour
 * from the argument, the style or LocalContentColor, in that order, merges everything into one
 * style and calls Text. Both functions open a restart group, skip their body when the composer
 * reports no changes, and register a lambda that recomposes them with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public abstract class TemperatureTextKt {
    public static final ShapeAppearance LocalTextStyle;

    static {
        LocalTextStyle = new ShapeAppearance(0, CompositionLocalFactory.defaultScope);
    }

    public static final void TemperatureLabel(TextStyleSpec textStyle, Function2 content, Composer composer, int changed) {
        Composer restartableComposer = composer;
        // The group key must stay the same for this function so that its slots match up across
        // recompositions.
        restartableComposer.startRestartGroup(-460300127);
        // Each parameter gets bits meaning changed or unchanged: 4 or 2 for textStyle, 32 or 16
        // for content. Both unchanged gives 2 | 16 = 18.
        int dirty = (restartableComposer.changed(textStyle) ? 4 : 2) | changed | (restartableComposer.changedInstance(content) ? 32 : 16);
        // The body is skipped only when both parameters are unchanged, bit 0 is clear and the
        // composer allows skipping.
        if ((dirty & 19) != 18 || !restartableComposer.getSkipping()) {
            ShapeAppearance localTextStyle = LocalTextStyle;
            // content's change bits are passed on, together with a static flag.
            TextSupport.emit(localTextStyle.provides(((TextStyleSpec) restartableComposer.consume(localTextStyle)).mergeWith(textStyle)), content, restartableComposer, dirty & 112 | 8);
        } else {
            restartableComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartableComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // On invalidation the lambda reruns this function with the same style, content and
            // flags.
            scopeUpdateScope.updateScope(new ScopeUpdateAdapter(new ComposableLambda(textStyle, content, changed)));
        }
    }

    public static final void TemperatureText(String text, Modifier modifier, long color, long fontSize, CopyTarget fontWeight, long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int changed1, int defaultFlags) {
        Composer restartableComposer = composer;
        restartableComposer.startRestartGroup(-2055108902);
        int dirty;
        // The text is compared here only when the caller left its change bits at 0, meaning
        // unknown.
        if ((changed & 6) == 0) {
            dirty = (restartableComposer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A set bit in defaultFlags marks an omitted argument: 2 for modifier, 8 for fontSize,
        // 0x20 for fontWeight, 0x200 for textAlign, 0x800 for overflow, 0x2000 for maxLines and
        // 0x10000 for style. Omitted arguments are marked as unchanged.
        int modifierDefault = defaultFlags & 2;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= restartableComposer.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int dirtyWithFontSize = dirty | 0x180;
        int fontSizeDefault = defaultFlags & 8;
        if (fontSizeDefault != 0) {
            dirtyWithFontSize = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirtyWithFontSize |= restartableComposer.changed(fontSize) ? 2048 : 1024;
        }
        int dirtyBeforeWeight = dirtyWithFontSize | 0x6000;
        int fontWeightDefault = defaultFlags & 0x20;
        int dirtyWithWeight;
        CopyTarget fontWeight1;
        if (fontWeightDefault != 0) {
            dirtyWithWeight = dirtyWithFontSize | 0x36000;
            fontWeight1 = fontWeight;
        } else {
            fontWeight1 = fontWeight;
            dirtyWithWeight = dirtyBeforeWeight | (restartableComposer.changed(fontWeight) ? 131072 : 65536);
        }
        int dirtyBeforeAlign = dirtyWithWeight | 0x6d80000;
        int textAlignDefault = defaultFlags & 0x200;
        int dirtyWithAlign;
        TextAlignValue textAlign1;
        if (textAlignDefault != 0) {
            dirtyWithAlign = dirtyWithWeight | 0x36d80000;
            textAlign1 = textAlign;
        } else {
            textAlign1 = textAlign;
            dirtyWithAlign = dirtyBeforeAlign | (restartableComposer.changed(textAlign) ? 536870912 : 268435456);
        }
        int dirty1 = changed1 | 6;
        int overflowDefault = defaultFlags & 0x800;
        if (overflowDefault != 0) {
            dirty1 = changed1 | 0x36;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartableComposer.changed(overflow) ? 32 : 16;
        }
        int dirty1WithMaxLines = dirty1 | 0x180;
        int maxLinesDefault = defaultFlags & 0x2000;
        if (maxLinesDefault != 0) {
            dirty1WithMaxLines = dirty1 | 0xd80;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1WithMaxLines |= restartableComposer.changed(maxLines) ? 2048 : 1024;
        }
        int dirty1BeforeStyle = dirty1WithMaxLines | 0x36000;
        int styleFlag;
        if ((defaultFlags & 0x10000) == 0 && restartableComposer.changed(style)) {
            styleFlag = 1048576;
        } else {
            styleFlag = 524288;
        }
        int dirty1WithStyle = dirty1BeforeStyle | styleFlag;
        TextStyleSpec style1;
        // Each mask tests the same-bit of every parameter slot together with bit 0. 0x12492492 and
        // 0x92492 mean all arguments are unchanged with no forced recompose, so the body can be
        // skipped.
        if ((dirtyWithAlign & 0x12492493) == 306783378 && (dirty1WithStyle & 0x92493) == 599186 && restartableComposer.getSkipping()) {
            restartableComposer.skipToGroupEnd();
            style1 = style;
        } else {
            restartableComposer.startDefaults();
            // With bit 0 set and defaults still valid, the values from the earlier composition are
            // kept, and a defaulted style's change bits are cleared.
            if ((changed & 1) != 0 && !restartableComposer.getDefaultsInvalid()) {
                restartableComposer.skipToGroupEnd();
                if ((defaultFlags & 0x10000) != 0) {
                    dirty1WithStyle &= ~0x380000;
                }
                style1 = style;
            } else {
                // Omitted values become EmptyModifier, unspecified sizes, null weight and
                // alignment, overflow 1, maxLines Integer.MAX_VALUE, and the style from
                // LocalTextStyle.
                modifier1 = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier1;
                color = LongFormatter.UNSPECIFIED;
                if (fontSizeDefault != 0) {
                    fontSize = TextSizes.UNSPECIFIED;
                }
                if (fontWeightDefault != 0) {
                    fontWeight1 = null;
                }
                letterSpacing = TextSizes.UNSPECIFIED;
                if (textAlignDefault != 0) {
                    textAlign1 = null;
                }
                if (overflowDefault != 0) {
                    overflow = 1;
                }
                if (maxLinesDefault != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaultFlags & 0x10000) != 0) {
                    style1 = (TextStyleSpec) restartableComposer.consume(LocalTextStyle);
                    dirty1WithStyle &= ~0x380000;
                    softWrap = true;
                    minLines = 1;
                } else {
                    style1 = style;
                    softWrap = true;
                    minLines = 1;
                }
                lineHeight = letterSpacing;
            }
            restartableComposer.endDefaults();
            restartableComposer.startReplaceableGroup(-1827892941);
            int defaultAlign = 0;
            long textColor;
            // 16L is the packed unspecified colour. In that case the style's colour is tried, then
            // LocalContentColor.
            if (color != 16L) {
                textColor = color;
            } else {
                restartableComposer.startReplaceableGroup(-1827892168);
                textColor = style1.getColor();
                if (textColor == 16L) {
                    textColor = ((LongFormatter) restartableComposer.consume(ContentColorKt.LocalContentColor)).packed;
                }
                restartableComposer.endReplaceableGroup();
            }
            restartableComposer.endReplaceableGroup();
            // A null textAlign is passed as alignment 0.
            TextStyleSpec mergedStyle = TextStyleSpec.merge(style1, textColor, fontSize, fontWeight1, letterSpacing, textAlign1 != null ? textAlign1.value : defaultAlign, lineHeight, 16609104);
            // Shifting by 9 moves the overflow, maxLines and style change bits into the matching
            // slots of the Text call.
            int shifted = dirty1WithStyle << 9;
            ViewModelScope.Text(text, modifier1, mergedStyle, null, overflow, softWrap, maxLines, minLines, restartableComposer,
                    dirtyWithAlign & 0x7e | 0xc00 | 0xe000 & shifted | 0x30000 | shifted & 0x380000 | 0xc00000, 256);
        }
        ScopeUpdateScope endRestartGroup = restartableComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the resolved modifier, weight, alignment and style, so a
            // restart reuses them.
            endRestartGroup.updateScope(new ScopeUpdateAdapter(new ContentLambda4(text, modifier1, color, fontSize, fontWeight1, letterSpacing, textAlign1, lineHeight, overflow, softWrap, maxLines, minLines, style1, changed, changed1, defaultFlags)));
        }
    }
}
