package unnamed;

import androidx.core.provider.FontsContractCompat;

import java.util.List;

/**
 * What a font provider fetch gave (FontsContractCompat.FontFamilyResult's content): the status
 * (0 is OK, 1 wrong certificates, 2 unexpected data) and one font set per request, in the order of
 * the requests; the first set is the font, the others its fallbacks.
 */
public final class FontFetchResult {
    public final int status;
    public final List<FontsContractCompat.FontInfo[]> fonts;

    public FontFetchResult(int status, List<FontsContractCompat.FontInfo[]> fonts) {
        this.status = status;
        this.fonts = fonts;
    }
}
