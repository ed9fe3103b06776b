/*
 * Opens a zip archive from a content URI through the context's ContentResolver. It returns a
 * ZipInputStream advanced to the first entry whose name equals entryName, so reads yield that
 * entry's data and stop at its end. The caller owns and closes the returned stream.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipEntryStreamSource extends InputStreamSource {
   public final Context context;
   public final Uri uri;
   public final String entryName;

   public ZipEntryStreamSource(Context context, Uri uri, String entryName) {
      super();
      // Only context and uri are null-checked; entryName is stored as given.
      context.getClass();
      uri.getClass();
       this.context = context;
       this.uri = uri;
       this.entryName = entryName;
   }

   @Override
   public final InputStream openStream() throws IOException {
       InputStream inputStream = this.context.getContentResolver().openInputStream(this.uri);
      ZipInputStream inputStream1 = new ZipInputStream(inputStream);

      // Skip forward to the requested entry
      ZipEntry entry;
      // Entries are scanned in archive order and compared by exact name, and earlier entries are
      // skipped unread.
      do {
         entry = inputStream1.getNextEntry();
         if (entry == null) {
            inputStream1.close();
         }
         entry.getClass();
      } while(!Intrinsics.areEqual(entry.getName(), this.entryName));

      return inputStream1;
   }
}
