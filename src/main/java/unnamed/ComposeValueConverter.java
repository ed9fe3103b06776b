/*
 * Turns a stored value back into a typed object, with type choosing one conversion in a single
 * switch. Most cases take a List of saved entries and rebuild a text value from it (span-style
 * groups, styled text, ranges, indents, text units, link annotations, shadows), passing nested
 * entries through the matching Mapper in RuleTable. In those entries Boolean.FALSE or null mostly
 * means absent. Cases 0 to 6 pass the argument to static helpers of the imported one-tap classes,
 * case 7 builds a key from composition locals, and several cases wrap a boxed number in a
 * one-field value object.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.vk.id.VKIDUser;
import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.group.subscription.common.fail.VKIDGroupSubscriptionFail;
import com.vk.id.onetap.compose.onetap.OneTapKt;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetKt;
import com.vk.id.onetap.compose.onetap.sheet.OneTapBottomSheetState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import yo.lib.mp.model.ad.RewardedVideoOwner;

public final class ComposeValueConverter implements Callback2 {
    /**
     * Chosen at construction and never changed, so each instance always runs the same case; a
     * value with no case of its own falls to the text-unit-type default.
     */
    public final int type;

    public ComposeValueConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            // Cases 0 to 6 only cast the argument to the type each helper takes and return
            // whatever that helper returns.
            case 2:
                return OneTapBottomSheetAnalytics.r((Throwable) obj);
            case 4:
                return OneTapBottomSheetKt.h((VKIDAuthUiParams.Builder) obj);
            case 5:
                return OneTapBottomSheetState.a((Boolean) obj);
            case 6:
                return OneTapKt.c((VKIDUser) obj);
            case 1:
                return OneTapBottomSheetAnalytics.v((Throwable) obj);
            case 0:
                return OneTapBottomSheetAnalytics.c((Throwable) obj);
            case 3:
                return OneTapBottomSheetKt.m((VKIDGroupSubscriptionFail) obj);
            // Reads the context, density and overscroll config from the locals it is given; the
            // context local comes from the platform's LocalContext.
            case 7: {
                final int i2 = RuntimeFlags.level;
                androidx.compose.runtime.ProvidableCompositionLocal staticCompositionLocalOf = AndroidCompositionLocals_androidKt.getLocalContext();
                LoadContext locals = (LoadContext) obj;
                Context context2 = (Context) AnimatableOps.currentValueOf(locals, staticCompositionLocalOf);
                UnitConverter density2 = (UnitConverter) AnimatableOps.currentValueOf(locals, LocalValues.localDensity);
                final OverscrollParams overscroll = (OverscrollParams) AnimatableOps.currentValueOf(locals, OverscrollLocals.localOverscrollConfig);
                // Without an overscroll config there is nothing to key on, so null is returned
                // instead of a CacheKey2.
                if (overscroll != null) {
                    long j = overscroll.glowColor;
                    ValueKey padding = overscroll.drawPadding;
                    return new CacheKey2(context2, density2, j, padding);
                }
                return null;
            }
            case 8:
                // Only a null argument gets the default owner; any other value goes to Checks.fail
                // and the case returns null.
                if (obj == null) {
                    return RewardedVideoOwner.createDefault();
                }
                Checks.fail();
                return null;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return new MapDraggableAnchors((Map) obj);
            case 17: {
                Object defaultValue = CopyTarget.defaultValue;
                return new CopyTarget((Integer) obj);
            }
            case 24:
                return new IntFlag((Integer) obj);
            case 21:
                return new IntValue((Integer) obj);
            case 27:
                return new FontSynthesis((Integer) obj);
            case 26:
                return new FontStyle2((Integer) obj);
            case 14:
                return new TextDecoration((Integer) obj);
            case 18:
                return new BaselineShift((Float) obj);
            case 23:
                return new IntCount((Integer) obj);
            // Each of the four list slots is optional on its own: Boolean.FALSE or null gives a
            // null span style, and anything else is converted by rule8. So [FALSE, s, null, FALSE]
            // gives a QuadTuple with only its second slot set.
            case 12: {
                List list2 = (List) obj;
                Object obj6 = list2.get(0);
                Mapper rangeConverter = RuleTable.rule8;
                SpanStyle range;
                if (Intrinsics.areEqual(obj6, Boolean.FALSE) || obj6 == null) {
                    range = null;
                } else {
                    range = (SpanStyle) rangeConverter.apply(obj6);
                }
                Object obj8 = list2.get(1);
                SpanStyle re;
                if (Intrinsics.areEqual(obj8, Boolean.FALSE) || obj8 == null) {
                    re = null;
                } else {
                    re = (SpanStyle) rangeConverter.apply(obj8);
                }
                Object obj9 = list2.get(2);
                SpanStyle range3;
                if (Intrinsics.areEqual(obj9, Boolean.FALSE) || obj9 == null) {
                    range3 = null;
                } else {
                    range3 = (SpanStyle) rangeConverter.apply(obj9);
                }
                Object obj4 = list2.get(3);
                SpanStyle range4;
                if (Intrinsics.areEqual(obj4, Boolean.FALSE) || obj4 == null) {
                    range4 = null;
                } else {
                    range4 = (SpanStyle) rangeConverter.apply(obj4);
                }
                return new QuadTuple(range, re, range3, range4);
            }
            // Converts element by element, keeping order and size; each element must convert to a
            // non-null Range.
            case 25: {
                List list3 = (List) obj;
                ArrayList arrayList = new ArrayList(list3.size());
                int size = ((Collection) list3).size();
                int i = 0;
                while (i < size) {
                    Object element = list3.get(i);
                    Mapper rangesEntry = RuleTable.rule2;
                    Range item;
                    if (Intrinsics.areEqual(element, Boolean.FALSE) || element == null) {
                        item = null;
                    } else {
                        item = (Range) rangesEntry.apply(element);
                    }
                    // getClass on a null item throws NullPointerException, so a FALSE or null
                    // element stops the whole list.
                    item.getClass();
                    arrayList.add(item);
                    i++;
                }
                return arrayList;
            }
            // Slot 1 holds the optional annotation list (via rule1) and slot 0 the text, which
            // must not be null.
            case 13: {
                List list = (List) obj;
                Object objNext = list.get(1);
                Mapper conditionalTable = RuleTable.rule1;
                List annotations;
                if (!Intrinsics.areEqual(objNext, Boolean.FALSE) && objNext != null) {
                    annotations = (List) conditionalTable.apply(objNext);
                } else {
                    annotations = null;
                }
                Object obj10 = list.get(0);
                String text;
                if (obj10 != null) {
                    text = (String) obj10;
                } else {
                    text = null;
                }
                text.getClass();
                return new StyledText(text, annotations);
            }
            // Slot 0 and slot 1 are both boxed Integers, packed into one value by
            // Platform.packRange.
            case 19: {
                List list = (List) obj;
                int intValue = (Integer) list.get(0);
                return new TextRange(Platform.packRange(intValue, (Integer) list.get(1)));
            }
            // Entries are read as Number, so any boxed numeric type is accepted and narrowed to
            // float.
            case 15: {
                java.util.List list4 = (List) obj;
                return new TextGeometricTransform(((Number) list4.get(0)).floatValue(), ((Number) list4.get(1)).floatValue());
            }
            // Both slots go through rule22 and must be non-null, since the packed value of each
            // resulting text unit is read straight away.
            case 16: {
                List list = (List) obj;
                Object obj11 = list.get(0);
                Mapper converter = RuleTable.rule22;
                Intrinsics.areEqual(obj11, Boolean.FALSE);
                TextUnit textUnit2;
                if (obj11 != null) {
                    textUnit2 = (TextUnit) converter.apply(obj11);
                } else {
                    textUnit2 = null;
                }
                long specifiedTextUnit1 = textUnit2.packedValue;
                obj11 = list.get(1);
                Intrinsics.areEqual(obj11, Boolean.FALSE);
                TextUnit textUnit3;
                if (obj11 != null) {
                    textUnit3 = (TextUnit) converter.apply(obj11);
                } else {
                    textUnit3 = null;
                }
                long specifiedTextUnit2 = textUnit3.packedValue;
                return new TextIndent(specifiedTextUnit1, specifiedTextUnit2);
            }
            case 11:
                return obj;
            // A bare Boolean.FALSE stands for an unspecified unit; otherwise the list holds the
            // float value and then the saved unit type.
            case 28: {
                TextUnit specifiedTextUnit;
                if (Intrinsics.areEqual(obj, Boolean.FALSE)) {
                    specifiedTextUnit = new TextUnit(TextUnit.Unspecified);
                } else {
                    List list = (List) obj;
                    float value = ((Float) list.get(0)).floatValue();

                    Object obj3 = list.get(1);
                    Mapper typeEntry = RuleTable.rule23;
                    Intrinsics.areEqual(obj3, Boolean.FALSE);
                    TextUnitType textUnit;
                    if (obj3 != null) {
                        textUnit = (TextUnitType) typeEntry.apply(obj3);
                    } else {
                        textUnit = null;
                    }

                    // The unit type converted by rule23 is combined with the value, so [12.0f, t]
                    // gives a TextUnit holding t's type and 12.0f.
                    long b = TextUnitPacking.pack(textUnit.packedValue, value);
                    specifiedTextUnit = new TextUnit(b);
                }
                return specifiedTextUnit;
            }
            // Slot 0 is the required string; slot 1 is an optional style group, rebuilt by rule9
            // into the QuadTuple that case 12 produces.
            case 22: {
                List obj17 = (List) obj;
                Object first = obj17.get(0);
                String str2;
                if (first != null) {
                    str2 = (String) first;
                } else {
                    str2 = null;
                }
                str2.getClass();

                Object obj18 = obj17.get(1);
                Mapper stylesEntry = RuleTable.rule9;
                QuadTuple styles;
                if (Intrinsics.areEqual(obj18, Boolean.FALSE) || obj18 == null) {
                    styles = null;
                } else {
                    styles = (QuadTuple) stylesEntry.apply(obj18);
                }
                return new LinkAnnotation(str2, styles);
            }
            // The slots are colour, offset and blur radius, in that order; colour and offset hold
            // packed longs that the Shadow takes unboxed.
            case 20: {
                List x = (List) obj;
                Object valueOrDefault1 = x.get(0);
                Intrinsics.areEqual(valueOrDefault1, Boolean.FALSE);
                LongFormatter color;
                if (valueOrDefault1 != null) {
                    // Boolean.FALSE here gives the unspecified colour rather than a conversion by
                    // rule16.
                    if (Intrinsics.areEqual(valueOrDefault1, Boolean.FALSE)) {
                        color = new LongFormatter(LongFormatter.UNSPECIFIED);
                    } else {
                        color = (LongFormatter) RuleTable.rule16.apply(valueOrDefault1);
                    }
                } else {
                    color = null;
                }
                // A null colour slot leaves color null, so reading packed throws; the offset slot
                // below behaves the same way.
                long textUnit1 = color.packed;
                Object valueOrDefault2 = x.get(1);
                Mapper offsetEntry = RuleTable.rule24;
                Intrinsics.areEqual(valueOrDefault2, Boolean.FALSE);
                PackedOffset offset;
                if (valueOrDefault2 != null) {
                    offset = (PackedOffset) offsetEntry.apply(valueOrDefault2);
                } else {
                    offset = null;
                }
                long value11 = offset.packedValue;
                float blurRadius = (Float) x.get(2);
                return new Shadow(textUnit1, value11, blurRadius);
            }
            default:
                // Maps a saved index to a packed unit type with the kind in bits 32 and up: 0
                // gives 8589934592 (2 shifted left by 32), 1 gives 4294967296 (1 shifted left by
                // 32), and anything else gives 0. By the convention ComposeTextStyles.textUnit
                // reads, 2 is em and 1 is sp.
                return Intrinsics.areEqual(obj, 0) ? new TextUnitType(8589934592L) : Intrinsics.areEqual(obj, 1) ? new TextUnitType(4294967296L) : new TextUnitType(0L);
        }
    }

}
