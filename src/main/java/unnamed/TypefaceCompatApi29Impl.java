/*
 * Builds Typefaces on the API 29 font classes from three sources: font resource entries, FontInfo
 * arrays opened through a ContentResolver, and a single resource id. The multi-font paths gather
 * Font objects into a FontFamily, then ask Typeface.CustomFallbackBuilder for a typeface whose
 * style is that of the family font nearest the requested style flags, scored by Y and chosen by W.
 * Exceptions reaching the outer handlers are logged and give a null result instead of propagating.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public final class TypefaceCompatApi29Impl extends Platform {
    /**
     * Style bit 1 asks for weight 700 (otherwise 400) and bit 2 for italic, so style 3 means 700
     * italic. The family is scanned in order and the lowest score wins; ties keep the earlier
     * font, since only a strictly lower score replaces it.
     */
    public static Font W(FontFamily family, int style) {
        FontStyle request = new FontStyle(
                (style & 1) != 0 ? 700 : 400,
                (style & 2) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        Font bestFont = family.getFont(0);
        int bestScore = Y(request, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); i++) {
            final Font candidate = family.getFont(i);
            final int score = Y(request, candidate.getStyle());
            if (score < bestScore) {
                bestFont = candidate;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * Each full 100 of weight difference costs 1 and a slant mismatch costs 2, so 700 italic
     * against 400 upright scores 3 + 2 = 5. Integer division drops partial steps, so a gap of 150
     * costs 1.
     */
    public static int Y(FontStyle o1, FontStyle o2) {
        // Weight differ > Style differ
        int score = 0;
        score += Math.abs(o1.getWeight() - o2.getWeight()) / 100;
        score += (o1.getSlant() == o2.getSlant()) ? 0 : 2;
        return score;
    }

    /**
     * Opens each FontInfo URI read-only and builds a Font from the descriptor with that entry's
     * weight, slant and TTC index; the first font loaded starts the builder. The descriptor is
     * closed by the try-with-resources after each build. URIs that open to null or throw
     * IOException are skipped, and null is returned when none load.
     */
    public static FontFamily X(
            androidx.core.provider.FontsContractCompat.FontInfo[] fonts, ContentResolver resolver) {
        FontFamily.Builder b = null;
        for (androidx.core.provider.FontsContractCompat.FontInfo font : fonts) {
            try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.getUri(), "r", null)) {
                if (pfd == null) {
                    continue;
                }
                Font f = new Font.Builder(pfd)
                        .setWeight(font.getWeight())
                        .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                : FontStyle.FONT_SLANT_UPRIGHT)
                        .setTtcIndex(font.getTtcIndex())
                        .build();
                if (b == null) {
                    b = new FontFamily.Builder(f);
                } else {
                    b.addFont(f);
                }
            } catch (IOException e) {
                Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
            }
        }
        if (b == null) {
            return null;
        }
        return b.build();
    }

    /**
     * Builds one family from the resource entries, including variation settings, skipping entries
     * whose build throws IOException; returns null when no entry loads or when another exception
     * is caught and logged.
     */
    public Typeface r(Context context,
                      androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry family, Resources resources,
                      int style) {
        try {
            FontFamily.Builder b = null;
            for (final androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry font : family.getEntries()) {
                try {
                    Font f = new Font.Builder(resources, font.getResourceId())
                            .setWeight(font.getWeight())
                            .setSlant(font.isItalic() ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.getTtcIndex())
                            .setFontVariationSettings(font.getVariationSettings())
                            .build();
                    if (b == null) {
                        b = new FontFamily.Builder(f);
                    } else {
                        b.addFont(f);
                    }
                } catch (IOException e) {
                    // Failed to load font, skipping.
                    continue;
                }
            }
            if (b == null) {
                return null;
            }
            FontFamily fontFamily = b.build();
            // The style passed on comes from the best-matching font, not the raw flags; flags 1
            // against fonts of weight 400 and 600 score 3 and 1, so 600 is used.
            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(W(fontFamily, style).getStyle())
                    .build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
        }
        return null;
    }

    /**
     * Loads one family from the FontInfo array and returns null when no font opened.
     */
    public Typeface s(Context context, androidx.core.provider.FontsContractCompat.FontInfo[] fonts,
                      int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily family = X(fonts, resolver);
            if (family == null) {
                return null;
            }
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(W(family, style).getStyle())
                    .build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
        }
        return null;
    }

    /**
     * Takes a list of FontInfo arrays: the first becomes the main family and must load, and each
     * later one is added as a custom fallback only when it loads. The style is picked from the
     * main family alone. An empty list throws on get(0), which the catch logs before returning
     * null.
     */
    public Typeface t(Context context,
                      List families,
                      int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily family = X((androidx.core.provider.FontsContractCompat.FontInfo[]) families.get(0), resolver);
            if (family == null) {
                return null;
            }
            Typeface.CustomFallbackBuilder b = new Typeface.CustomFallbackBuilder(family);
            for (int i = 1; i < families.size(); i++) {
                androidx.core.provider.FontsContractCompat.FontInfo[] fonts = (androidx.core.provider.FontsContractCompat.FontInfo[]) families.get(i);
                FontFamily fallback = X(fonts, resolver);
                if (fallback != null) {
                    b.addCustomFallback(fallback);
                }
            }
            b.setStyle(W(family, style).getStyle());
            return b.build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
        }
        return null;
    }

    /**
     * Wraps the single resource font in a one-font family and gives the typeface that font's own
     * style.
     */
    public Typeface u(Context context, Resources resources, int id,
                      String path, int style) {
        try {
            Font font = new Font.Builder(resources, id)
                    .build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            Log.w("TypefaceCompatApi29Impl", "Font load failed", e);
        }
        return null;
    }
}
