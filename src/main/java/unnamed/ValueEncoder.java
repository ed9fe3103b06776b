/*
 * Turns rich-text style and annotation objects into plain values that can be saved, with one kind
 * of object for each typeIndex. invoke casts the value to the type its case expects and returns a
 * primitive, a String, a list, or Boolean.FALSE for an unspecified value. Nested objects are not
 * encoded inline; they are handed to RuleTable.resolveOrFalse together with a rule and the same
 * scope. A value of the wrong class for the index fails with ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueEncoder implements BinaryFunction {

    /**
     * Chooses the branch taken in invoke; it is fixed at construction.
     */
    public final int typeIndex;

    public ValueEncoder(int typeIndex) {
        this.typeIndex = typeIndex;
    }


    public final Object invoke(Object scope, Object value) {
        // The scope is only passed on to the nested resolveOrFalse calls and is never read here.
        ScriptState saverScope = (ScriptState) scope;

        switch (typeIndex) {
            // Cases 0, 2 and 6 to 10 each unwrap the single field of a one-value holder.
            case 0: {
                return ((CopyTarget) value).value;
            }
            case 1: {
                LinkAnnotation linkAnnotation = (LinkAnnotation) value;
                // An annotation becomes [id, value encoded by rule9]; case 12 does the same for a
                // ClickableAnnotation.
                return CollectionUtils2.listOf(linkAnnotation.id, RuleTable.resolveOrFalse(linkAnnotation.value, RuleTable.rule9, saverScope));
            }
            case 2: {
                return ((BaselineShift) value).multiplier;
            }
            case 3: {
                List<Range> ranges = (List<Range>) value;
                // Each range is encoded by rule2 in list order; an empty list gives an empty list.
                ArrayList arrayList = new ArrayList(ranges.size());
                int size = ((Collection) ranges).size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(RuleTable.resolveOrFalse(ranges.get(i), RuleTable.rule2, saverScope));
                }
                return arrayList;
            }
            case 4: {
                long packed = ((TextRange) value).packed;
                // The high and low 32 bits become two ints; for example, packed (3L << 32) | 7
                // gives [3, 7].
                return CollectionUtils2.listOf(Integer.valueOf((int) (packed >> 32)), Integer.valueOf((int) (packed & 4294967295L)));
            }
            case 5: {
                Shadow shadow = (Shadow) value;
                // A shadow becomes [colour via rule16, offset via rule24, blur radius], with the
                // colour and offset first wrapped in LongFormatter and PackedOffset.
                return CollectionUtils2.listOf(RuleTable.resolveOrFalse(new LongFormatter(shadow.color), RuleTable.rule16, saverScope),
                        RuleTable.resolveOrFalse(new PackedOffset(shadow.offset), RuleTable.rule24, saverScope), shadow.blurRadius);

            }
            case 6: {
                return ((IntValue) value).value;
            }
            case 7: {
                return ((IntCount) value).value;

            }
            case 8: {
                return ((IntFlag) value).value;
            }
            case 9: {
                return ((FontStyle2) value).style;
            }
            case 10: {
                return ((FontSynthesis) value).value;

            }
            case 11: {
                long packed = ((TextUnit) value).packedValue;
                // The unspecified TextUnit is saved as FALSE; any other becomes [float value, type
                // via rule23].
                if (TextUnit.equalsRaw(packed, TextUnit.UNSPECIFIED)) {
                    return Boolean.FALSE;
                }
                float rawValue = TextUnit.getValue(packed);
                long typeScale = TextUnit.getType(packed);
                // The type is wrapped in a TextUnitType before it goes to rule23, which is the
                // holder that case 13 encodes.
                return CollectionUtils2.listOf(Float.valueOf(rawValue), RuleTable.resolveOrFalse(new TextUnitType(typeScale), RuleTable.rule23, saverScope));
            }
            case 12: {
                ClickableAnnotation clickableAnnotation = (ClickableAnnotation) value;
                return CollectionUtils2.listOf(clickableAnnotation.id, RuleTable.resolveOrFalse(clickableAnnotation.value, RuleTable.rule9, saverScope));

            }
            case 13: {
                long packedType = ((TextUnitType) value).packedValue;
                // One packed type value gives 0, another gives 1, and any other gives FALSE.
                if (TextUnitType.areEqual(packedType, 8589934592L)) {
                    return 0;
                }
                return TextUnitType.areEqual(packedType, 4294967296L) ? (Object) Integer.valueOf(1) : Boolean.FALSE;

            }
            case 14: {
                long packedOffset = ((PackedOffset) value).packedValue;
                // A fixed sentinel offset is saved as FALSE; otherwise the two 32-bit halves are
                // read back as floats, high half first.
                if (PackedOffset.valueEquals(packedOffset, 9205357640488583168L)) {
                    return Boolean.FALSE;
                }
                // Example: floatToIntBits(1.0F) in the high half and floatToIntBits(2.0F) in the
                // low half give [1.0, 2.0].
                return CollectionUtils2.listOf(Float.valueOf(Float.intBitsToFloat((int) (packedOffset >> 32))), Float.valueOf(Float.intBitsToFloat((int) (packedOffset & 4294967295L))));

            }
            case 15: {
                Range range = (Range) value;
                Object item = range.item;
                // The item's class picks the span type; an item of no listed class fails as
                // unreachable.
                TextSpanType type;
                if (item instanceof ParagraphStyle) {
                    type = TextSpanType.Paragraph;
                } else if (item instanceof SpanStyle) {
                    type = TextSpanType.Span;
                } else if (item instanceof VerbatimTtsAnnotation) {
                    type = TextSpanType.VerbatimTts;
                } else if (item instanceof UrlAnnotation) {
                    type = TextSpanType.Url;
                } else if (item instanceof LinkAnnotation) {
                    type = TextSpanType.Link;
                } else if (item instanceof ClickableAnnotation) {
                    type = TextSpanType.Clickable;
                } else if (item instanceof StringAnnotation) {
                    type = TextSpanType.String;
                } else {
                    Checks.failUnreachable();
                    return null;
                }
                // Each ordinal case casts item to the class the chain above pairs with it, so the
                // case numbers must match TextSpanType's ordinals.
                switch (type.ordinal()) {
                    case 0: {
                        // Every span becomes [type, item encoded by its rule, start, end, tag];
                        // only StringAnnotation stores its value without encoding.
                        return CollectionUtils2.listOf(type, RuleTable.resolveOrFalse((ParagraphStyle) item, RuleTable.rule7, saverScope), Integer.valueOf(range.start), Integer.valueOf(range.end), range.tag);
                    }
                    case 1: {
                        return CollectionUtils2.listOf(type, RuleTable.resolveOrFalse((SpanStyle) item, RuleTable.rule8, saverScope), Integer.valueOf(range.start), Integer.valueOf(range.end), range.tag);
                    }
                    case 2: {
                        return CollectionUtils2.listOf(type, RuleTable.resolveOrFalse((VerbatimTtsAnnotation) item, RuleTable.rule3, saverScope), Integer.valueOf(range.start), Integer.valueOf(range.end), range.tag);
                    }
                    case 3: {
                        return CollectionUtils2.listOf(type, RuleTable.resolveOrFalse((UrlAnnotation) item, RuleTable.rule4, saverScope), Integer.valueOf(range.start), Integer.valueOf(range.end), range.tag);
                    }
                    case 4: {
                        return CollectionUtils2.listOf(type, RuleTable.resolveOrFalse((LinkAnnotation) item, RuleTable.rule5, saverScope), Integer.valueOf(range.start), Integer.valueOf(range.end), range.tag);
                    }
                    case 5: {
                        return CollectionUtils2.listOf(type, RuleTable.resolveOrFalse((ClickableAnnotation) item, RuleTable.rule6, saverScope), Integer.valueOf(range.start), Integer.valueOf(range.end), range.tag);
                    }
                    case 6: {
                        return CollectionUtils2.listOf(type, ((StringAnnotation) item).value, Integer.valueOf(range.start), Integer.valueOf(range.end), range.tag);
                    }
                    default: {
                        ThrowHelpers.throwNoWhenBranch();
                        return null;
                    }
                }

            }
            case 16: {
                List<LocaleEntry> collection = ((LocaleList) value).locales;
                ArrayList arrayList2 = new ArrayList(collection.size());
                int size2 = ((Collection) collection).size();
                // Each locale entry is encoded by rule26 in list order; an empty locale list gives
                // an empty list.
                for (int i = 0; i < size2; i++) {
                    arrayList2.add(RuleTable.resolveOrFalse(collection.get(i), RuleTable.rule26, saverScope));
                }
                return arrayList2;
            }
            case 17: {
                // A locale is saved as its BCP 47 language tag.
                return ((LocaleEntry) value).locale.toLanguageTag();

            }
            case 18: {
                LineHeightStyle style = (LineHeightStyle) value;
                // The three line-height parts are wrapped and encoded by rules 28, 29 and 30;
                // cases 19 to 21 unwrap those same holders.
                return CollectionUtils2.listOf(
                        RuleTable.resolveOrFalse(new LineHeightFloat(style.first), RuleTable.rule28, saverScope),
                        RuleTable.resolveOrFalse(new LineHeightInt(style.second), RuleTable.rule29, saverScope),
                        RuleTable.resolveOrFalse(new LineHeightMode(style.third), RuleTable.rule30, saverScope));
            }
            case 19: {
                return ((LineHeightFloat) value).value;

            }
            case 20: {
                return ((LineHeightInt) value).value;
            }
            case 21: {
                return ((LineHeightMode) value).value;
            }
            case 22: {
                return ((VerbatimTtsAnnotation) value).verbatim;

            }
            case 23: {
                ParagraphStyle paragraphStyle = (ParagraphStyle) value;
                // A paragraph style becomes a fixed nine-entry list in which each entry's position
                // is the saved layout, so adding or reordering fields shifts every entry after it.
                return CollectionUtils2.listOf(
                        RuleTable.resolveOrFalse(new IntValue(paragraphStyle.textAlign), RuleTable.rule17, saverScope),
                        RuleTable.resolveOrFalse(new IntCount(paragraphStyle.textDirection), RuleTable.rule18, saverScope),
                        RuleTable.resolveOrFalse(new TextUnit(paragraphStyle.lineHeight), RuleTable.rule22, saverScope),
                        RuleTable.resolveOrFalse(paragraphStyle.textIndent, RuleTable.rule12, saverScope),
                        RuleTable.resolveOrFalse(paragraphStyle.platformStyle, RuleTable.PLATFORM_STYLE, saverScope),
                        RuleTable.resolveOrFalse(paragraphStyle.lineHeightStyle, RuleTable.rule27, saverScope),
                        RuleTable.resolveOrFalse(new IntHolder(paragraphStyle.lineBreak), RuleTable.LINE_BREAK, saverScope),
                        RuleTable.resolveOrFalse(new IntFlag(paragraphStyle.hyphens), RuleTable.rule19, saverScope),
                        RuleTable.resolveOrFalse(paragraphStyle.textMotion, RuleTable.TEXT_MOTION, saverScope));
            }
            case 24: {
                // Cases 22 and 24 save only the annotation's string.
                return ((UrlAnnotation) value).url;
            }
            case 25: {
                SpanStyle spanStyle = (SpanStyle) value;
                // A span style becomes a fourteen-entry positional list. The literal -1 fills its
                // own slot before fontFeatureSettings, the foreground and background colours share
                // rule16, and font size and letter spacing share rule22.
                return CollectionUtils2.listOf(
                        RuleTable.resolveOrFalse(new LongFormatter(spanStyle.foreground.getColor()), RuleTable.rule16, saverScope),
                        RuleTable.resolveOrFalse(new TextUnit(spanStyle.fontSize), RuleTable.rule22, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.fontWeight, RuleTable.rule13, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.fontStyle, RuleTable.rule20, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.fontSynthesis, RuleTable.rule21, saverScope),
                        -1, spanStyle.fontFeatureSettings,
                        RuleTable.resolveOrFalse(new TextUnit(spanStyle.letterSpacing), RuleTable.rule22, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.baselineShift, RuleTable.rule14, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.textGeometricTransform, RuleTable.rule11, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.localeList, RuleTable.rule25, saverScope),
                        RuleTable.resolveOrFalse(new LongFormatter(spanStyle.background), RuleTable.rule16, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.textDecoration, RuleTable.rule10, saverScope),
                        RuleTable.resolveOrFalse(spanStyle.shadow, RuleTable.rule15, saverScope));

            }
            case 26: {
                QuadTuple quad = (QuadTuple) value;
                // All four parts are encoded by rule8, the same rule case 15 uses for a SpanStyle.
                return CollectionUtils2.listOf(
                        RuleTable.resolveOrFalse(quad.first, RuleTable.rule8, saverScope),
                        RuleTable.resolveOrFalse(quad.second, RuleTable.rule8, saverScope),
                        RuleTable.resolveOrFalse(quad.third, RuleTable.rule8, saverScope),
                        RuleTable.resolveOrFalse(quad.fourth, RuleTable.rule8, saverScope));
            }
            case 27: {
                PlatformParagraphOptions pair = (PlatformParagraphOptions) value;
                // Platform options become [includeFontPadding, emoji support match via INT_VALUE].
                return CollectionUtils2.listOf(pair.includeFontPadding,
                        RuleTable.resolveOrFalse(new IntHolder(pair.emojiSupportMatch), RuleTable.INT_VALUE, saverScope));

            }
            case 28: {
                return ((IntHolder) value).value;

            }
            case 30: {
                // TextMotion: [linearity, subpixel text positioning].
                TextMotion motion = (TextMotion) value;
                return CollectionUtils2.listOf(motion.linearity, motion.subpixelTextPositioning);
            }
            default: {
                // Any other index above 28 treats the value as an IntHolder.
                return ((IntHolder) value).value;
            }
        }
    }
}
