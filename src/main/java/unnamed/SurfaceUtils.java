/*
 * Builds surface composables for Jetpack Compose and computes the tonal colour of a surface at a
 * given elevation. Surface and SurfaceWithContent read the elevation accumulated in shapeLocal and
 * add their own. They then provide the sum and a content colour to their content, so nested
 * surfaces stack their elevation. blendElevation mixes the scheme's surface tint over the surface
 * colour when tonal elevation is enabled.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ProvidedValue;

public abstract class SurfaceUtils {
    /**
     * Composition local that carries the summed elevation of the enclosing surfaces; the static
     * block creates it with CompositionLocalFactory.zeroSize.
     */
    public static final ShapeAppearance shapeLocal;

    static {
        CompositionLocalFactory zeroSize = CompositionLocalFactory.zeroSize;
        shapeLocal = new ShapeAppearance(0, zeroSize);
    }

    /**
     * Bits of flags mark parameters left at their defaults: 2 swaps in LayerScope.RECTANGLE, 8
     * derives the content colour from color through contentColorFor, 0x10 zeroes the elevation,
     * and 0x20 selects a border width of 0 instead of 6.
     */
    public static final void Surface(Modifier modifier, EventSource eventSource, long color, long contentColor, float elevation, kotlin.jvm.functions.Function2 content, Composer composer, int changed, int flags) {
        EventSource resolvedSource = (flags & 2) != 0 ? LayerScope.RECTANGLE : eventSource;
        long resolvedColor = (flags & 8) != 0 ? ColorSchemeKt.contentColorFor(color, composer) : contentColor;
        float resolvedElevation = (flags & 0x10) != 0 ? 0.0F : elevation;
        float borderWidth = (flags & 0x20) == 0 ? 6.0F : 0.0F;
        Composer composerImpl = composer;
        ShapeAppearance shape = SurfaceUtils.shapeLocal;
        // Elevation adds up through nesting: a parent that provided 4 and an own elevation of 2
        // give 6, which is provided to the children and also handed to the content.
        float totalElevation = ((FloatUtils) composerImpl.consume(shape)).value + resolvedElevation;
        LocalProviders.provide(new ProvidedValue[]{ContentColorKt.LocalContentColor.provides(new LongFormatter(resolvedColor)), shape.provides(new FloatUtils(totalElevation))},
                BitmapUtils.composableLambda(-70914509, new WeatherTileContent(modifier, resolvedSource, color, totalElevation, borderWidth, content), composerImpl), composerImpl, 56);
    }

    /**
     * Interactive variant built the same way as Surface: flag bit 4 forces enabled to true, 0x40
     * zeroes the elevation, and the action, channel and border width go on to
     * SkinnedContainerContent.
     */
    public static final void SurfaceWithContent(NoArgAction action, Modifier modifier, boolean enabled, EventSource eventSource, long color, long contentColor, float elevation, float borderWidth, EventChannel channel, ComposableContent content, Composer composer, int changed, int flags) {
        boolean resolvedEnabled = (flags & 4) != 0 ? true : enabled;
        float resolvedElevation = (flags & 0x40) != 0 ? 0.0F : elevation;
        Composer composerImpl = composer;
        ShapeAppearance shape = SurfaceUtils.shapeLocal;
        float totalElevation = ((FloatUtils) composerImpl.consume(shape)).value + resolvedElevation;
        LocalProviders.provide(new ProvidedValue[]{ContentColorKt.LocalContentColor.provides(new LongFormatter(contentColor)), shape.provides(new FloatUtils(totalElevation))},
                BitmapUtils.composableLambda(1279702876, new SkinnedContainerContent(modifier, eventSource, color, totalElevation, channel, resolvedEnabled, action, borderWidth, content), composerImpl), composerImpl, 56);
    }

    /**
     * A sized shadow modifier is added only for a positive elevation; zero or negative elevation
     * leaves the chain as it is before the background and default style are applied.
     */
    public static final Modifier withSurfaceBackground(Modifier modifier, EventSource eventSource, long color, float elevation) {
        EmptyModifier empty = EmptyModifier.INSTANCE;
        return AppUtilsKt.withDefaultStyle(BackgroundModifiers.background(modifier.then(elevation > 0.0F ? AppUtilsKt.createSizedModifier(0.0F, 0.0F, 0.0F, elevation, eventSource, 124895) : empty).then(empty), color, eventSource), eventSource, 518143);
    }

    /**
     * Returns color unchanged unless it equals the scheme's surface colour and tonal elevation is
     * enabled. In that case a zero elevation returns the surface as is, and any other elevation
     * composites the surface tint over it.
     */
    public static final long blendElevation(long color, float elevation, Composer composer) {
        ShapeAppearance shape = ColorSchemeKt.LocalColorScheme;
        Composer composerImpl = composer;
        ThemeColorScheme defaults = (ThemeColorScheme) composerImpl.consume(shape);
        boolean booleanValue = (Boolean) composerImpl.consume(ColorSchemeKt.tonalElevationEnabled);
        long background = defaults.surface;
        int colorFlags = LongFormatter.STABILITY;
        if ((color == background) && booleanValue) {
            if (FloatMath.isEqual(elevation, 0.0F)) {
                return background;
            }
            // The tint alpha grows with the logarithm of elevation: at elevation 1 it is (ln 2 ×
            // 4.5 + 2) / 100, about 0.051.
            float overlay = ((float) Math.log(elevation + 1.0F) * 4.5F + 2.0F) / 100.0F;
            long blended = LongFormatter.convert(LongFormatter.withAlpha(defaults.surfaceTint, overlay), LongFormatter.colorSpace(background));
            float baseAlpha = LongFormatter.alpha(background);
            float overlayAlpha = LongFormatter.alpha(blended);
            float inverseOverlay = 1.0F - overlayAlpha;
            // Source-over compositing: the result alpha is the overlay alpha plus the base alpha
            // scaled by what the overlay leaves. Each channel below is weighted the same way and
            // divided by this alpha, and a zero alpha sets the channel to zero instead of
            // dividing.
            float mixedAlpha = baseAlpha * inverseOverlay + overlayAlpha;
            float overlayR = LongFormatter.red(blended);
            float baseR = LongFormatter.red(background);
            float mixedR;
            if (mixedAlpha == 0.0F) {
                mixedR = 0.0F;
            } else {
                mixedR = (baseR * baseAlpha * inverseOverlay + overlayR * overlayAlpha) / mixedAlpha;
            }
            float overlayG = LongFormatter.green(blended);
            float baseG = LongFormatter.green(background);
            float mixedG;
            if (mixedAlpha == 0.0F) {
                mixedG = 0.0F;
            } else {
                mixedG = (baseG * baseAlpha * inverseOverlay + overlayG * overlayAlpha) / mixedAlpha;
            }
            float overlayB = LongFormatter.blue(blended);
            float baseB = LongFormatter.blue(background);
            float mixedB;
            if (mixedAlpha == 0.0F) {
                mixedB = 0.0F;
            } else {
                mixedB = (baseB * baseAlpha * inverseOverlay + overlayB * overlayAlpha) / mixedAlpha;
            }
            ColorSpaceKey colorSpace = LongFormatter.colorSpace(background);
            // In sRGB the colour is packed as 8-bit ARGB into the upper 32 bits of the long, with
            // each channel rounded by adding 0.5.
            if (colorSpace.isSrgb()) {
                return (long) ((int) (mixedB * 255.0F + 0.5F) | ((int) (mixedAlpha * 255.0F + 0.5F) << 24
                        | (int) (mixedR * 255.0F + 0.5F) << 16 | (int) (mixedG * 255.0F + 0.5F) << 8)) << 32;
            }
            // Other color spaces: pack each channel as a half float
            int rBits = Float.floatToRawIntBits(mixedR);
            // Splits the float into sign, 8-bit exponent and 23-bit mantissa for conversion to a
            // 16-bit half float.
            int rSign = rBits >>> 31;
            int rExp = rBits >>> 23 & 0xff;
            int rMant = rBits & 0x7fffff;
            int rMaxExp = 49;
            int rNanMant = 512;
            int rZeroMant = 0;
            int rResult;
            int rPacked;
            // An all-ones exponent is infinity or NaN; a NaN keeps a nonzero mantissa bit so it
            // stays NaN as a half float.
            if (rExp == 255) {
                rResult = rMant != 0 ? 512 : 0;
                rExp = 31;
                rPacked = rResult | (rSign << 15 | rExp << 10);
            } else {
                // Rebases the exponent from the float bias of 127 to the half-float bias of 15, a
                // difference of 112.
                rExp -= 112;
                if (rExp >= 31) {
                    rExp = 49;
                    rResult = 0;
                    rPacked = rResult | (rSign << 15 | rExp << 10);
                } else if (rExp <= 0) {
                    // Exponents at or below zero become half subnormals: the implicit leading bit
                    // is restored, the mantissa is shifted right by the extra distance, and bit
                    // 0x1000 rounds the result. Values more than ten steps below are flushed to
                    // zero.
                    if (rExp >= -10) {
                        int shifted = (rMant | 0x800000) >> 1 - rExp;
                        rResult = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                        rExp = 0;
                    } else {
                        rResult = 0;
                        rExp = 0;
                    }
                    rPacked = rResult | (rSign << 15 | rExp << 10);
                } else {
                    // Normal values keep the top 10 mantissa bits. When the next lower bit 0x1000
                    // is set, adding 1 to the packed exponent and mantissa rounds up, carrying
                    // into the exponent if the mantissa overflows.
                    rResult = rMant >> 13;
                    if ((rBits & 0x1000) != 0) {
                        rPacked = (rExp << 10 | rResult) + 1 | rSign << 15;
                    } else {
                        rPacked = rResult | (rSign << 15 | rExp << 10);
                    }
                }
            }
            short rHalf = (short) rPacked;
            int gBits = Float.floatToRawIntBits(mixedG);
            int gSign = gBits >>> 31;
            int gExp = gBits >>> 23 & 0xff;
            int gMant = gBits & 0x7fffff;
            int gResult;
            int gPacked;
            if (gExp == 255) {
                gResult = gMant != 0 ? 512 : 0;
                gExp = 31;
                gPacked = gResult | (gSign << 15 | gExp << 10);
            } else {
                gExp -= 112;
                if (gExp >= 31) {
                    gExp = 49;
                    gResult = 0;
                    gPacked = gResult | (gSign << 15 | gExp << 10);
                } else if (gExp <= 0) {
                    if (gExp >= -10) {
                        int shifted = (gMant | 0x800000) >> 1 - gExp;
                        gResult = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                        gExp = 0;
                    } else {
                        gResult = 0;
                        gExp = 0;
                    }
                    gPacked = gResult | (gSign << 15 | gExp << 10);
                } else {
                    gResult = gMant >> 13;
                    if ((gBits & 0x1000) != 0) {
                        gPacked = (gExp << 10 | gResult) + 1 | gSign << 15;
                    } else {
                        gPacked = gResult | (gSign << 15 | gExp << 10);
                    }
                }
            }
            short gHalf = (short) gPacked;
            // Blue follows the same conversion steps, reusing the red helper variables for its
            // exponent and mantissa fields.
            int bBits = Float.floatToRawIntBits(mixedB);
            int bSign = bBits >>> 31;
            int bExp = bBits >>> 23 & 0xff;
            int bMant = 0x7fffff & bBits;
            int bPacked;
            if (bExp == 255) {
                rMaxExp = 31;
                rZeroMant = bMant == 0 ? 0 : rNanMant;
                bPacked = bSign << 15 | rMaxExp << 10 | rZeroMant;
            } else {
                bExp -= 112;
                if (bExp < 31) {
                    if (bExp <= 0) {
                        if (bExp >= -10) {
                            int shifted = (bMant | 0x800000) >> 1 - bExp;
                            rMaxExp = 0;
                            rZeroMant = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
                        } else {
                            rMaxExp = 0;
                        }
                        bPacked = bSign << 15 | rMaxExp << 10 | rZeroMant;
                    } else {
                        rZeroMant = bMant >> 13;
                        if ((bBits & 0x1000) != 0) {
                            bPacked = (bExp << 10 | rZeroMant) + 1 | bSign << 15;
                        } else {
                            rMaxExp = bExp;
                            bPacked = bSign << 15 | rMaxExp << 10 | rZeroMant;
                        }
                    }
                } else {
                    bPacked = bSign << 15 | rMaxExp << 10 | rZeroMant;
                }
            }
            short bHalf = (short) bPacked;
            // Alpha is clamped to 0..1 and stored in 10 bits, so 1.0 becomes 1023 and 0.5 becomes
            // 512.
            int alphaBits = (int) (Math.max(0.0F, Math.min(mixedAlpha, 1.0F)) * 1023.0F + 0.5F);
            // Packs the red, green and blue halves at bits 48, 32 and 16, the 10-bit alpha at bit
            // 6, and the colour space id in the low 6 bits.
            color = colorSpace.colorSpaceId & 0x3fL
                    | ((bHalf & 0xffffL) << 16 | ((rHalf & 0xffffL) << 48 | (gHalf & 0xffffL) << 32) | (alphaBits & 0x3ffL) << 6);
        }
        return color;
    }
}
