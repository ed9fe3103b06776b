/*
 * Reads a landscape's files from one of four sources, picked once in the constructor from the
 * LandscapeInfo: a content URL, an assets URL, a zip archive on disk, or a plain directory.
 * openStream opens one named file from that source. readBytes loads the whole file into memory,
 * holding the open stream in currentStream until it is closed. currentFileName records the last
 * name passed to readBytes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import rs.core.RsError;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.storage.UrlContent;

public final class LandscapePhotoFiles {
   public final LandscapeInfo landscapeInfo;
   public boolean isContentUrl;
   public boolean isAssetsUrl;
   public ZipFile zipFile;
   public File baseDir;
   public InputStream currentStream;
   public String currentFileName;

   /**
    * Checks run in a fixed order: a content URL wins over an assets URL, and only after both is a
    * local path required. FileNotFoundException becomes RsError "fileNotFound" and any other
    * IOException becomes RsError "error".
    */
   public LandscapePhotoFiles(LandscapeInfo landscapeInfo) throws RsError {
      this.landscapeInfo = landscapeInfo;
      this.currentFileName = "";
      try {
         LandscapeInfo.Companion companion = LandscapeInfo.Companion;
         if(companion.isContentUrl(landscapeInfo.getId())) {
            this.isContentUrl = true;
            return;
         }

         if(companion.isAssetsUrl(landscapeInfo.getId())) {
            this.isAssetsUrl = true;
            return;
         }

         String localPath = landscapeInfo.getLocalPath();
         // This IllegalStateException is not an IOException, so it escapes the catch blocks below
         // unconverted.
         if(localPath == null) {
            throw new IllegalStateException("Required value was null.");
         }

         File file = new File(localPath);
         if(file.isFile()) {
            if(!file.exists()) {
               throw new FileNotFoundException("File NOT found ".concat(localPath));
            }

            // A path naming a regular file is opened as a zip archive.
            this.zipFile = new ZipFile(file.getAbsolutePath());
            return;
         }

         // Anything else, including a path that does not exist, is kept as the base directory, and
         // missing files surface later in openStream.
         this.baseDir = file;
      } catch (FileNotFoundException e) {
         throw new RsError("fileNotFound", e.getMessage(), (String)null);
      } catch (IOException e) {
         throw new RsError("error", e.getMessage(), (String)null);
      }
   }

   /**
    * Dispatches on the source flags in the same order the constructor set them. The caller owns
    * the returned stream and must close it.
    */
   public final InputStream openStream(String fileName) throws IOException {
      Context context = AppContextHolder.getContext();
      boolean cu = this.isContentUrl;
      InputStream stream = null;
      LandscapeInfo info = this.landscapeInfo;
      if(cu) {
         String conId = info.getId();
         UrlContent content = UrlContent.INSTANCE;
         // A content URL that is a directory is read file by file through UrlContent, and a result
         // that is not an InputStream counts as not found.
         if(content.isDirectory(conId)) {
            Object contentStream = content.openStreamForFileAtContentUrl(conId, fileName).getStream();
            if(contentStream instanceof InputStream) {
               stream = (InputStream)contentStream;
            }

            if(stream == null) {
               throw new FileNotFoundException("Can't open file");
            }

            return stream;
         }

         // Otherwise the content URL is read as a zip and scanned entry by entry. On an exact name
         // match the ZipInputStream itself is returned, positioned at that entry's data, so
         // closing it also closes the content stream.
         InputStream is = context.getContentResolver().openInputStream(Uri.parse(conId));
         ZipInputStream zis = new ZipInputStream(is);

         while(true) {
            ZipEntry entry = zis.getNextEntry();
            if(entry == null) {
               break;
            }

            if(AppUtilsKt.equalsNullSafe(entry.getName(), fileName)) {
               return zis;
            }
         }

         // No entry matched: the stream is closed, both names are stored as crash-report keys, and
         // ErrorUtils.fail is called.
         zis.close();
         CrashlyticsReporter.setCustomKeyString("contentUrl", conId);
         CrashlyticsReporter.setCustomKeyString("fileName", fileName);
         ErrorUtils.fail("should not reach this line, file not found");
         return null;
      }

      if(this.isAssetsUrl) {
         // Asset files are addressed as localPath/fileName inside the app's assets.
         String path = StringUtils.join(info.getLocalPath(), "/", fileName);
         InputStream assetStream = AppContextHolder.getContext().getAssets().open(path);
         return assetStream;
      }

      ZipFile z = this.zipFile;
      if(z != null) {
         // getEntry needs the exact entry name, and an absent entry goes to ErrorUtils.fail.
         ZipEntry ze = z.getEntry(fileName);
         if(ze != null) {
            InputStream zipStream = z.getInputStream(ze);
            return zipStream;
         }

         ErrorUtils.fail("zip entry not found");
         return null;
      }

      // Directory source: fileName is resolved against baseDir, and a missing file records its
      // name before FileNotFoundException is thrown.
      File file = new File(this.baseDir, fileName);
      if(!file.exists()) {
         CrashlyticsReporter.setCustomKeyString("fileName", fileName);
         throw new FileNotFoundException("file not found");
      }

      return new FileInputStream(file);
   }

   /**
    * Returns the whole file, or null when opening throws FileNotFoundException. Other open
    * failures, and IllegalArgumentException, become RsError "fileNotFound" rethrown unchecked.
    * currentStream holds the stream only while it is being read.
    */
   public final byte[] readBytes(String fileName) {
      this.currentFileName = fileName;
      InputStream is;
      try {
         is = this.openStream(fileName);
         // Wrapping in BufferedInputStream guarantees the mark/reset support the next steps rely
         // on.
         if(!is.markSupported()) {
            is = new BufferedInputStream(is);
         }

         // The mark is placed at the very start, with available() as its read limit.
         is.mark(is.available());
         // A stream that cannot be rewound is closed and opened again.
         try {
            is.reset();
         } catch (IOException e) {
            AndroidUtils.closeQuietly(is);
            is = this.openStream(fileName);
         }

         this.currentStream = is;
      } catch (FileNotFoundException e) {
         return null;
      } catch (IllegalArgumentException e) {
         throw LandscapePhotoFiles.<RuntimeException>sneakyThrow(new RsError("fileNotFound", "Error opening stream for ".concat(fileName), (String)null));
      } catch (IOException e) {
         throw LandscapePhotoFiles.<RuntimeException>sneakyThrow(new RsError("fileNotFound", "Error opening stream for ".concat(fileName), (String)null));
      }

      byte[] bytes;
      try {
         bytes = kotlin.io.ByteStreamsKt.readBytes(is);
      } catch (Throwable t) {
         // On a read failure the stream is closed quietly, currentStream is cleared, and the
         // original throwable is rethrown as is.
         AndroidUtils.closeQuietly(is);
         this.currentStream = null;
         throw LandscapePhotoFiles.<RuntimeException>sneakyThrow(t);
      }
      // On success the stream is closed, and a close failure propagates unchecked.
      InputStream stream = this.currentStream;
      if(stream != null) {
         try {
            stream.close();
         } catch (IOException e) {
            throw sneakyThrow(e);
         }
      }

      this.currentStream = null;
      return bytes;
   }

   /**
    * Throws any Throwable, checked ones included, without declaring it. The cast to T is
    * unchecked, so nothing is ever returned.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
