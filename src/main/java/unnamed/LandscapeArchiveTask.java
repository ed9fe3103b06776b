/*
 * Writes the author's landscape to a temporary .yla zip in the app cache and returns its absolute
 * path. The photo and mask are read from content URIs built from the landscape id and handed with
 * the output stream to the inherited writeToZip.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeArchiveTask extends LandscapeZipExporter {
   public File cachedFile;

   @Override
   public final String getLandscapeName() {
      try {
         File cacheDir = AppContextHolder.getContext().getCacheDir();
         // The timestamp prefix plus createTempFile's own suffix keeps names distinct between
         // exports.
         File archive = File.createTempFile("shared_" + System.currentTimeMillis(), ".yla", cacheDir);
         MpLoggerKt.log("AuthorLandscape", "saving arhive to " + archive.getAbsolutePath());
         OutputStream stream = new FileOutputStream(archive);
         LandscapeInfo info = this.landscapeInfo;
         InputStreamSource photo = new ContentUrlFileSource(Uri.parse(info.getId()), "photo.jpg");
         Uri maskUri = Uri.parse(info.getId());

         super.writeToZip(stream, photo, new ContentUrlFileSource(maskUri, "mask.png"));
         stream.flush();
         // Kept so a caller can reach the written file after the path is returned.
         this.cachedFile = archive;
         return archive.getAbsolutePath();
      } catch (Throwable thrown) {
         // Any failure, checked or not, is rethrown unchanged instead of being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   public LandscapeArchiveTask(LandscapeInfo info, String first, String second) {
      super(info, first, second);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
