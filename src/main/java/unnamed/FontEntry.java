package unnamed;

import android.net.Uri;

/**
 * One font file that a font provider returned (FontsContractCompat's FontInfo): its content uri,
 * weight, slant and the provider's result code for it (0 when it can be read).
 */
public final class FontEntry {
   public final Uri uri;
   public final int weight;
   public final boolean italic;
   public final int resultCode;

   public FontEntry(Uri uri, int weight, boolean italic, int resultCode) {
      this.uri = uri;
      this.weight = weight;
      this.italic = italic;
      this.resultCode = resultCode;
   }
}
