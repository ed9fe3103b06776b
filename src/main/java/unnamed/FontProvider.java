package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches fonts from the font providers that the requests name (androidx's FontProvider, through
 * the served FontsContractCompat).
 */
public final class FontProvider {
    private FontProvider() {
    }

    /**
     * Queries the provider of each request in turn. A request whose provider fails (it is not
     * installed with the request's certificates, or gave unexpected data) ends the fetch with that
     * status and no fonts; otherwise the status is OK with one font set per request.
     */
    public static FontFetchResult a(Context context, List<FontRequest> requests) throws PackageManager.NameNotFoundException {
        ArrayList<FontsContractCompat.FontInfo[]> fonts = new ArrayList<>();
        for (int i = 0; i < requests.size(); i++) {
            FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, requests.get(i));
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                return new FontFetchResult(result.getStatusCode(), null);
            }
            fonts.add(result.getFonts());
        }
        return new FontFetchResult(FontsContractCompat.FontFamilyResult.STATUS_OK, fonts);
    }
}
