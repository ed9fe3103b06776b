/*
 * Builds a ColorStateList from a selector XML resource. createFromXml skips to the root start tag
 * and hands off to createFromXmlInner. That method walks each item child and resolves its color,
 * recursing into a referenced state list when needed. It then applies an optional alpha multiplier
 * and an optional L* target, and records the item's state spec. Colors and specs collect in
 * parallel growable arrays, which are trimmed to the item count at the end.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ColorStateListParser {
    /**
     * Holds one TypedValue per thread, created lazily and reused across items and calls. A nested
     * parse reuses the same object, so the outer code reads its type before recursing.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    /**
     * Steps past events until the first START_TAG (2). Reaching END_DOCUMENT (1) first means the
     * XML has no root element, and the method throws.
     */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser xmlResourceParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
        while (true) {
            int next = xmlResourceParser.next();
            if (next != 2 && next != 1) {
            } else {
                if (next != 2) {
                    throw new XmlPullParserException("No start tag found");
                }
                return createFromXmlInner(resources, xmlResourceParser, attributeSet, theme);
            }
        }
    }

    /**
     * Expects the parser to sit on the root start tag; any tag other than selector throws with the
     * parser's position. Reading stops at END_DOCUMENT or at the END_TAG that closes the selector.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items are direct children, one level below the selector. Deeper start tags are ignored,
        // and their events still pass through the loop.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // Both arrays start with room for 20 items and grow below when a 21st arrives.
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            // The children's end tags sit at innerDepth, so an END_TAG (3) shallower than that is
            // the selector's own closing tag.
            if (depth < innerDepth && next == 3) {
                break;
            }
            if (next == 2 && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] attrs = AttributeIds.THEME_ATTRS;
                // With a theme, theme attribute references in the item can be resolved; without
                // one, plain resource attributes are read. Index 0 supplies the color, 1 and 3 the
                // alpha multiplier, and 2 and 4 the L* target, as read below.
                TypedArray typedArray = theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                // -1 means index 0 is not a resource reference, so the literal color is read
                // directly.
                int resourceId = typedArray.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    ThreadLocal threadLocal = typedValueCache;
                    TypedValue typedValue = (TypedValue) threadLocal.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        threadLocal.set(typedValue);
                    }
                    // resolveRefs true follows references to the final value. Its type decides
                    // between a plain color and a nested color state list.
                    resources.getValue(resourceId, typedValue, true);
                    int type = typedValue.type;
                    // not a plain color int: the reference may point to another color state list
                    if (type < 28 || type > 31) {
                        try {
                            // A referenced state list contributes only its default color. Any
                            // parse failure falls back to the attribute's own color, or to -65281
                            // if even that is absent.
                            color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception e) {
                            color = typedArray.getColor(0, -65281);
                        }
                    } else {
                        color = typedArray.getColor(0, -65281);
                    }
                } else {
                    color = typedArray.getColor(0, -65281);
                }
                float alphaMod;
                // Index 1 wins over 3 when both are present. With neither, 1.0 leaves the alpha
                // unchanged.
                if (typedArray.hasValue(1)) {
                    alphaMod = typedArray.getFloat(1, 1.0f);
                } else if (typedArray.hasValue(3)) {
                    alphaMod = typedArray.getFloat(3, 1.0f);
                } else {
                    alphaMod = 1.0f;
                }
                float lStar;
                // Index 2 is consulted only on API 31 and up. Otherwise, or when it is absent,
                // index 4 is read, and -1 marks no L* target.
                if (Build.VERSION.SDK_INT >= 31 && typedArray.hasValue(2)) {
                    lStar = typedArray.getFloat(2, -1.0f);
                } else {
                    lStar = typedArray.getFloat(4, -1.0f);
                }
                // Recycled before the state loop, which reads raw attributes from attributeSet
                // rather than from typedArray.
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // Every other attribute on the item becomes a state: its id when the boolean value
                // is true, the negated id when false. For example, state_pressed true and
                // state_enabled false give {pressed id, -enabled id}.
                for (int j = 0; j < attributeCount; j++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(j);
                    // The app's alpha and lStar attributes and the two fixed ids are skipped and
                    // never become states.
                    if (attributeNameResource != 16843173 && attributeNameResource != 16843551 && attributeNameResource != yo.app.R.attr.alpha && attributeNameResource != yo.app.R.attr.lStar) {
                        int nextStateCount = stateCount + 1;
                        if (!attributeSet.getAttributeBooleanValue(j, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // stateSpec was sized for every attribute, and trimming drops the unused tail. An
                // item carrying only a color attribute ends with an empty spec, which matches any
                // state.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                float lowChroma = 0.0f;
                // Only targets within 0–100 count. The -1 default or any out-of-range value leaves
                // the RGB untouched.
                boolean hasLStar = lStar >= 0.0f && lStar <= 100.0f;
                if (alphaMod != 1.0f || hasLStar) {
                    // Scales the color's own alpha with rounding and clamps the result to 0–255.
                    // Alpha 255 with multiplier 0.5 gives (int) 128.0 = 128; multiplier 2 on alpha
                    // 200 gives 400, clamped to 255.
                    int alpha = ViewBridge.clampInt((int) (Color.alpha(color) * alphaMod + 0.5f), 0, 255);
                    // A full-chroma match leaves this block early, skipping the fallback
                    // assignments; the alpha is still applied after it.
                    lStarApplied:
                    {
                        if (hasLStar) {
                            // Hue and chroma come from the CAM16 color model. The search keeps
                            // this hue and lowers chroma as far as needed to reach the requested
                            // L*.
                            Cam16Color source = Cam16Color.fromArgb(color);
                            float hue = source.hue;
                            float highChroma = source.chroma;
                            CamViewingConditions viewingConditions = CamViewingConditions.DEFAULT;
                            // Near-gray sources (chroma below 1) and targets that round to 0 or
                            // 100 skip the search and take labToArgb's color for that L* directly.
                            if (!(highChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float clampedHue;
                                // Hue is clamped into 0–360 and then serves as the fixed hue of
                                // every trial color.
                                if (hue < 0.0f) {
                                    clampedHue = 0.0f;
                                } else {
                                    clampedHue = Math.min(360.0f, hue);
                                }
                                float chroma = highChroma;
                                boolean firstPass = true;
                                Cam16Color best = null;
                                // bisect the chroma, and for each chroma the lightness, until the requested L* is matched
                                while (Math.abs(lowChroma - highChroma) >= 0.4f) {
                                    float bestLStarDiff = 1000.0f;
                                    float low = 0.0f;
                                    float high = 100.0f;
                                    float bestDistance = 1000.0f;
                                    Cam16Color candidate = null;
                                    // Each step converts the trial lightness J, chroma and hue to
                                    // ARGB and measures that color's actual L*. Bisection stops
                                    // once the J bracket is no wider than 0.01.
                                    while (Math.abs(low - high) > 0.01f) {
                                        float mid = MathUtils.remapLinear(high, low, 2.0f, low);
                                        int argb = Cam16Color.fromJch(mid, chroma, clampedHue).toArgb(CamViewingConditions.DEFAULT);
                                        float red = MathUtils.linearizeChannel(Color.red(argb));
                                        float green = MathUtils.linearizeChannel(Color.green(argb));
                                        float blue = MathUtils.linearizeChannel(Color.blue(argb));
                                        // The Y row of the sRGB-to-XYZ matrix weights the
                                        // linearized channels into luminance. The division by 100
                                        // gives the relative Y that the L* formula takes.
                                        float[] yRow = MathUtils.SRGB_TO_XYZ[1];
                                        float redPart = red * yRow[0];
                                        float redGreenPart = green * yRow[1] + redPart;
                                        float relativeY = (blue * yRow[2] + redGreenPart) / 100.0f;
                                        float argbLStar;
                                        // Standard CIE L* from relative Y: linear near black, cube
                                        // root elsewhere. For example, Y = 0.18 gives 116 × 0.5646
                                        // − 16 ≈ 49.5.
                                        if (relativeY <= 0.008856452f) {
                                            argbLStar = relativeY * 903.2963f;
                                        } else {
                                            argbLStar = (float) Math.cbrt(relativeY) * 116.0f - 16.0f;
                                        }
                                        float lStarDiff = Math.abs(lStar - argbLStar);
                                        // A trial within 0.2 of the target is accepted only if the
                                        // ARGB conversion kept its hue. It is re-read, rebuilt at
                                        // the fixed hue, and the weighted distance between the two
                                        // must be at most 1. A later accepted trial replaces an
                                        // earlier one.
                                        if (lStarDiff < 0.2f) {
                                            Cam16Color found = Cam16Color.fromArgb(argb);
                                            Cam16Color reference = Cam16Color.fromJch(found.lightness, found.chroma, clampedHue);
                                            float diffA = found.aStar - reference.aStar;
                                            float diffB = found.bStar - reference.bStar;
                                            float diffZ = found.saturation - reference.saturation;
                                            float distance = (float) (Math.pow(Math.sqrt(diffZ * diffZ + (diffB * diffB + diffA * diffA)), 0.63) * 1.41);
                                            if (distance <= 1.0f) {
                                                candidate = found;
                                                bestDistance = distance;
                                                bestLStarDiff = lStarDiff;
                                            }
                                        }
                                        // Only an exact match on both measures ends the bisection
                                        // early.
                                        if (bestLStarDiff == 0.0f && bestDistance == 0.0f) {
                                            break;
                                        }
                                        // A trial that is too dark moves the lower J bound up;
                                        // otherwise the upper bound comes down.
                                        if (argbLStar < lStar) {
                                            low = mid;
                                        } else {
                                            high = mid;
                                        }
                                    }
                                    // The first pass tries the source's full chroma and uses a
                                    // match at once. After that the chroma bracket is halved each
                                    // pass: a failed pass lowers the top, and a match raises the
                                    // bottom and is kept as best. For example, chroma 40 failing
                                    // goes to 20; a match there tries 30; a failure there tries
                                    // 25; and so on until the bracket is under 0.4.
                                    if (firstPass) {
                                        if (candidate != null) {
                                            color = candidate.toArgb(viewingConditions);
                                            break lStarApplied;
                                        }
                                        chroma = MathUtils.remapLinear(highChroma, lowChroma, 2.0f, lowChroma);
                                        firstPass = false;
                                    } else {
                                        if (candidate == null) {
                                            highChroma = chroma;
                                        } else {
                                            best = candidate;
                                            lowChroma = chroma;
                                        }
                                        chroma = MathUtils.remapLinear(highChroma, lowChroma, 2.0f, lowChroma);
                                    }
                                }
                                // If no chroma produced a match, the color falls back to
                                // labToArgb(lStar).
                                if (best == null) {
                                    color = MathUtils.labToArgb(lStar);
                                } else {
                                    color = best.toArgb(viewingConditions);
                                }
                            } else {
                                color = MathUtils.labToArgb(lStar);
                            }
                        }
                    }
                    // Keeps the low 24 RGB bits of the possibly L*-adjusted color and puts the
                    // scaled alpha in the top byte.
                    color = 16777215 & color | alpha << 24;
                }
                // Grows to 8 slots when count is 4 or less, otherwise to twice the count. With the
                // initial 20 slots, the first growth comes at the 21st item, from 20 to 40. The
                // same rule keeps both arrays the same size.
                int newCount = count + 1;
                int length = colors.length;
                int newSize = 8;
                if (newCount > length) {
                    int[] grownColors = new int[count <= 4 ? 8 : count * 2];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = color;
                if (newCount > stateSpecs.length) {
                    // Reflection creates the new array with the int[] component type, so the
                    // result is equivalent to new int[newSize][].
                    Class<?> componentType = stateSpecs.getClass().getComponentType();
                    if (count > 4) {
                        newSize = count * 2;
                    }
                    int[][] grownStateSpecs = (int[][]) Array.newInstance(componentType, newSize);
                    System.arraycopy(stateSpecs, 0, grownStateSpecs, 0, count);
                    stateSpecs = grownStateSpecs;
                }
                stateSpecs[count] = trimmedStateSpec;
                count = newCount;
            }
        }
        // Copies exactly count entries, so the ColorStateList gets no null specs; an empty
        // selector yields empty arrays.
        int[] colorList = new int[count];
        int[][] stateSpecList = new int[count][];
        System.arraycopy(colors, 0, colorList, 0, count);
        System.arraycopy(stateSpecs, 0, stateSpecList, 0, count);
        return new ColorStateList(stateSpecList, colorList);
    }
}
