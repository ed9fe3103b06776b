/*
 * Restores saved text values: invoke switches on the type fixed at construction and rebuilds one
 * value from its saved form, most often a List read by position. Nested values go through restore,
 * which returns null for a saved null or FALSE and otherwise applies the matching RuleTable
 * mapper, so every list index depends on the order the saving side wrote. Text units and colours
 * come back as packed longs through their two helpers, with a missing unit becoming
 * TextUnit.UNSPECIFIED. A type with no case throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The restore halves of the Compose text savers in RuleTable whose save halves are ValueEncoder
 * cases (the other restores are ComposeValueConverter cases). Each case turns the saved form back
 * into the value: 0 Offset, 1 LocaleList, 2 Locale, 3 LinkAnnotation.Clickable,
 * 4 LineHeightStyle, 5 its Alignment, 6 its Trim, 7 an annotated-string Range, 8 its Mode,
 * 9 VerbatimTtsAnnotation, 10 UrlAnnotation, 11 ParagraphStyle, 12 SpanStyle,
 * 13 PlatformParagraphStyle, 14 an int value class (EmojiSupportMatch, LineBreak), 15 TextMotion. A nested value saved
 * as FALSE (or null) restores as null, as ValueEncoder saves a null one (RuleTable.resolveOrFalse).
 */
public final class IntExtractor implements Callback2 {
    /** Offset.Unspecified (both halves NaN). */
    private static final long UNSPECIFIED_OFFSET = 9205357640488583168L;

    /**
     * Fixed at construction; invoke has a case for each value from 0 to 15, and any other value
     * reaches the default.
     */
    public final int type;

    public IntExtractor(int type) {
        this.type = type;
    }

    /** Compose's restore(value, saver): FALSE or null stands for a null value. */
    private static Object restore(Object saved, Mapper rule) {
        // A null or FALSE entry is answered without calling the mapper, so mappers only ever see a
        // saved form that is present.
        if (saved == null || Boolean.FALSE.equals(saved)) {
            return null;
        }
        return rule.apply(saved);
    }

    private static long restoreTextUnit(Object saved) {
        TextUnit unit = (TextUnit) restore(saved, RuleTable.rule22);
        // A missing unit becomes TextUnit.UNSPECIFIED rather than null, because callers need a
        // primitive long.
        return unit != null ? unit.packedValue : TextUnit.UNSPECIFIED;
    }

    /**
     * Unlike restoreTextUnit, the mapper's result is cast and read without a null check, so it
     * must give a LongFormatter for every saved input.
     */
    private static long restoreColor(Object saved) {
        // The colour saver restores FALSE as Color.Unspecified itself, so it is asked for FALSE too.
        return ((LongFormatter) RuleTable.rule16.apply(saved)).packed;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                // FALSE stands for an unspecified offset and is rebuilt from the packed constant,
                // not from coordinates.
                if (Boolean.FALSE.equals(obj)) {
                    return new PackedOffset(UNSPECIFIED_OFFSET);
                }
                List list = (List) obj;
                float x = ((Number) list.get(0)).floatValue();
                float y = ((Number) list.get(1)).floatValue();
                // x fills the high 32 bits and y the low 32, and the mask stops a negative y from
                // sign-extending over x. For example, x = 1.0 and y = -1.0 have raw bits
                // 0x3F800000 and 0xBF800000, which pack to 0x3F800000BF800000.
                return new PackedOffset(((long) Float.floatToRawIntBits(x) << 32)
                        | (Float.floatToRawIntBits(y) & 4294967295L));
            }
            case 1: {
                List saved = (List) obj;
                ArrayList locales = new ArrayList(saved.size());
                for (int i = 0; i < saved.size(); i++) {
                    LocaleEntry locale = (LocaleEntry) restore(saved.get(i), RuleTable.rule26);
                    // getClass throws NullPointerException when an entry was saved as null or
                    // FALSE, so the list never holds nulls.
                    locale.getClass();
                    locales.add(locale);
                }
                return new LocaleList(locales);
            }
            case 2:
                // The saved form is a language tag string, parsed with Locale.forLanguageTag.
                return new LocaleEntry(Locale.forLanguageTag((String) obj));
            case 3: {
                List list = (List) obj;
                String tag = (String) list.get(0);
                // A null tag fails here; the second element may restore to null, and the third
                // constructor argument is always null.
                tag.getClass();
                return new ClickableAnnotation(tag, (QuadTuple) restore(list.get(1), RuleTable.rule9), null);
            }
            case 4: {
                List list = (List) obj;
                LineHeightFloat alignment = (LineHeightFloat) restore(list.get(0), RuleTable.rule28);
                LineHeightInt trim = (LineHeightInt) restore(list.get(1), RuleTable.rule29);
                LineHeightMode mode = (LineHeightMode) restore(list.get(2), RuleTable.rule30);
                // The three parts are unwrapped without null checks, so none of them may have been
                // saved as null or FALSE.
                return new LineHeightStyle(alignment.value, trim.value, mode.value);
            }
            case 5:
                return new LineHeightFloat(((Number) obj).floatValue());
            case 6:
                return new LineHeightInt(((Number) obj).intValue());
            case 8:
                return new LineHeightMode(((Number) obj).intValue());
            case 7: {
                // [kind, saved item, start, end, tag], the kind being a TextSpanType.
                List list = (List) obj;
                TextSpanType kind = (TextSpanType) list.get(0);
                Object saved = list.get(1);
                int start = ((Number) list.get(2)).intValue();
                int end = ((Number) list.get(3)).intValue();
                String tag = (String) list.get(4);
                Object item;
                // A null kind throws NullPointerException at the switch; any kind without its own
                // case is read as a plain string and wrapped as a StringAnnotation.
                switch (kind) {
                    case Paragraph:
                        item = restore(saved, RuleTable.rule7);
                        break;
                    case Span:
                        item = restore(saved, RuleTable.rule8);
                        break;
                    case VerbatimTts:
                        item = restore(saved, RuleTable.rule3);
                        break;
                    case Url:
                        item = restore(saved, RuleTable.rule4);
                        break;
                    case Link:
                        item = restore(saved, RuleTable.rule5);
                        break;
                    case Clickable:
                        item = restore(saved, RuleTable.rule6);
                        break;
                    default:
                        item = new StringAnnotation((String) saved);
                        break;
                }
                // An item restored as null is rejected with NullPointerException before the Range
                // is built.
                item.getClass();
                // The constructor takes item, tag, start, end, which differs from the saved order
                // of kind, item, start, end, tag.
                return new Range(item, tag, start, end);
            }
            case 9:
                return new VerbatimTtsAnnotation((String) obj);
            case 10:
                return new UrlAnnotation((String) obj);
            case 11: {
                // The nine fields in ValueEncoder's order (case 23).
                List list = (List) obj;
                IntValue textAlign = (IntValue) restore(list.get(0), RuleTable.rule17);
                IntCount textDirection = (IntCount) restore(list.get(1), RuleTable.rule18);
                long lineHeight = restoreTextUnit(list.get(2));
                TextIndent textIndent = (TextIndent) restore(list.get(3), RuleTable.rule12);
                PlatformParagraphOptions platformStyle =
                        (PlatformParagraphOptions) restore(list.get(4), RuleTable.PLATFORM_STYLE);
                LineHeightStyle lineHeightStyle = (LineHeightStyle) restore(list.get(5), RuleTable.rule27);
                IntHolder lineBreak = (IntHolder) restore(list.get(6), RuleTable.LINE_BREAK);
                IntFlag hyphens = (IntFlag) restore(list.get(7), RuleTable.rule19);
                TextMotion textMotion = (TextMotion) restore(list.get(8), RuleTable.TEXT_MOTION);
                // textAlign, textDirection, lineBreak and hyphens are unwrapped to ints without
                // checks, so those four must be present; the indent, platform style, line height
                // style and motion may be null.
                return new ParagraphStyle(textAlign.value, textDirection.value, lineHeight, textIndent,
                        platformStyle, lineHeightStyle, lineBreak.value, hyphens.value, textMotion);
            }
            case 12: {
                // The fourteen elements in ValueEncoder's order (case 25); slot 5 (the font
                // family, saved as -1) is not restored, as in Compose.
                List list = (List) obj;
                // Slots 0 and 11 are colours and slots 1 and 7 are text units, each turned into a
                // packed long; slot 6 is taken as a raw String without restore.
                return new SpanStyle(
                        restoreColor(list.get(0)),
                        restoreTextUnit(list.get(1)),
                        (CopyTarget) restore(list.get(2), RuleTable.rule13),
                        (FontStyle2) restore(list.get(3), RuleTable.rule20),
                        (FontSynthesis) restore(list.get(4), RuleTable.rule21),
                        null,
                        (String) list.get(6),
                        restoreTextUnit(list.get(7)),
                        (BaselineShift) restore(list.get(8), RuleTable.rule14),
                        (TextGeometricTransform) restore(list.get(9), RuleTable.rule11),
                        (LocaleList) restore(list.get(10), RuleTable.rule25),
                        restoreColor(list.get(11)),
                        (TextDecoration) restore(list.get(12), RuleTable.rule10),
                        (Shadow) restore(list.get(13), RuleTable.rule15));
            }
            case 13: {
                // PlatformParagraphStyle: [includeFontPadding, saved emojiSupportMatch].
                List list = (List) obj;
                // A missing emoji support match falls back to 0, while slot 0 is cast straight to
                // Boolean without restore.
                IntHolder emojiSupportMatch = (IntHolder) restore(list.get(1), RuleTable.INT_VALUE);
                return new PlatformParagraphOptions((Boolean) list.get(0),
                        emojiSupportMatch != null ? emojiSupportMatch.value : 0);
            }
            case 14:
                // EmojiSupportMatch and LineBreak: the int itself.
                return new IntHolder(((Number) obj).intValue());
            case 15: {
                List list = (List) obj;
                // Slot 0 may be any Number and is narrowed with intValue; slot 1 is passed on as a
                // Boolean.
                return new TextMotion(((Number) list.get(0)).intValue(), (Boolean) list.get(1));
            }
            default:
                // The message names the type that has no case.
                throw new IllegalStateException("IntExtractor: no restore " + this.type);
        }
    }
}
