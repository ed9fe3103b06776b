/*
 * Writes an authored landscape as a .yla zip archive holding three uncompressed entries: the
 * manifest JSON, the photo and the mask. save picks or takes the target path, writes the archive
 * to a temporary file, moves any existing file aside to a backup, renames the temporary file into
 * place and then deletes the backup. The Companion supplies the size and CRC setup each stored
 * entry needs and the raw byte writer. hasAuthoredLandscape checks a name against the authored
 * landscapes directory and is the name test handed to findLandscapeName when no id is given.
 */
package yo.lib.mp.model.landscape.author;

import unnamed.StringConcat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import rs.core.MpLoggerKt;

import unnamed.AbstractState;
import unnamed.FileDirectory;
import unnamed.GarbageMonitor;
import unnamed.Lazy;
import unnamed.NoArgAction;
import unnamed.NumberFormats;
import unnamed.SessionPrefs;
import unnamed.StoreFeatures;
import unnamed.StringUtil;

import yo.lib.mp.model.landscape.LandscapeUtils;

public final class ZipLandscapeSaver {
   public static final Companion Companion = new Companion(null);
   /**
    * Null means a new landscape, for which save generates the file name.
    */
   private final String landscapeId;
   private final String manifestJson;
   private final byte[] photo;
   private final byte[] mask;

   public ZipLandscapeSaver(String landscapeId, String manifestJson, byte[] photo, byte[] mask) {
      this.landscapeId = landscapeId;
      this.manifestJson = manifestJson;
      this.photo = photo;
      this.mask = mask;
   }

   public static boolean hasAuthoredLandscape(String id) {
      return checkAuthoredLandscape(id);
   }

   /**
    * Tests whether "<authored dir>/<id>.yla" exists; for id "a" that is the file "a.yla" in that
    * directory.
    */
   private static final boolean checkAuthoredLandscape(String id) {
      String path = LandscapeUtils.INSTANCE.getAuthoredLandscapesDir().path;
      String fileName = id.concat(".yla");
      String dir = StringConcat.concat(path, File.separator, fileName);
      NoArgAction fileFactory = () -> new File(dir);
      return ((File) new Lazy(fileFactory).getValue()).exists();
   }

   /**
    * Entries use STORED (method 0), so size, compressed size and CRC must be set before
    * putNextEntry, which configureBlobZipEntry does. Failures are logged and rethrown, so a caller
    * can tell a partial archive from a complete one. The stream is always closed, and the caller's
    * stream with it.
    */
   private final void writeToZip(OutputStream out) {
      MpLoggerKt.d(ZipLandscapeSaverKt.logTag, "writeToZip");
      ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(out));
      try {
         // Level 0 means no compression; each entry also sets method 0 (STORED) explicitly.
         zipOut.setLevel(0);
         ZipEntry entry_manifest = new ZipEntry("landscape.ywlj");
         entry_manifest.setMethod(0);
         MpLoggerKt.d(ZipLandscapeSaverKt.logTag, "writeToZip: writing manifest blob ...");
         String manifestJson = this.manifestJson;
         // The manifest is stored as UTF-8 bytes, and those bytes, not the string length, give the
         // entry size and CRC.
         Charset charset = Charset.forName("utf-8");
         byte[] manifestBlob = manifestJson.getBytes(charset);
         Companion companion = Companion;
         companion.configureBlobZipEntry(manifestBlob, entry_manifest);
         zipOut.putNextEntry(entry_manifest);
         companion.writeBlob(zipOut, manifestBlob);
         ZipEntry entry_photo = new ZipEntry("photo.jpg");
         entry_photo.setMethod(0);
         MpLoggerKt.d(ZipLandscapeSaverKt.logTag, "writeToZip: writing photo blob entry ...");
         companion.configureBlobZipEntry(this.photo, entry_photo);
         zipOut.putNextEntry(entry_photo);
         companion.writeBlob(zipOut, this.photo);
         ZipEntry entry_mask = new ZipEntry("mask.png");
         entry_mask.setMethod(0);
         MpLoggerKt.d(ZipLandscapeSaverKt.logTag, "writeToZip: writeToZip mask blob entry ...");
         companion.configureBlobZipEntry(this.mask, entry_mask);
         zipOut.putNextEntry(entry_mask);
         companion.writeBlob(zipOut, this.mask);
         zipOut.flush();
         // putNextEntry closes each earlier entry, so only the mask entry needs this closeEntry.
         zipOut.closeEntry();
      } catch (Exception e) {
         MpLoggerKt.e(ZipLandscapeSaverKt.logTag, "failed saving");
         MpLoggerKt.severe(e);
         throw new RuntimeException(e);
      } finally {
         AbstractState.closeQuietly(zipOut);
      }

      MpLoggerKt.d(ZipLandscapeSaverKt.logTag, "writeToZip: finished");
   }

   public final String save() {
      try {
         String id = this.landscapeId;
         String resolvedId;
         if (id == null) {
            // findLandscapeName is given hasAuthoredLandscape as its test for names already
            // present on disk.
            LandscapeUtils.FindLandscapeNameResult result = LandscapeUtils.INSTANCE.findLandscapeName(name -> hasAuthoredLandscape(name));
            String newId;
            if (result != null) {
               long counter = result.getCounter();
               int sessionState = SessionPrefs.state;
               StoreFeatures.policy.getClass();
               // The counter from the chosen name is stored under "savedAuthorLandscapeCounter".
               GarbageMonitor.putLong(counter, "savedAuthorLandscapeCounter");
               String path = LandscapeUtils.INSTANCE.getAuthoredLandscapesDir().path;
               String fileName = result.getName() + ".yla";
               String fullPath = path + File.separator + fileName;
               NoArgAction fileFactory = () -> new File(fullPath);
               new Lazy(fileFactory);
               newId = "file://" + fullPath;
            } else {
               newId = null;
            }

            resolvedId = newId;
         } else {
            resolvedId = id;
         }

         id = resolvedId;
         String savedId;
         if (resolvedId != null) {
            String path = StringUtil.replace(id, "file://", "");
            // The temp file sits beside the target with "_" and the current milliseconds appended,
            // so the existing landscape stays untouched until the rename.
            String tempPath = path + "_" + System.currentTimeMillis();
            FileDirectory temp = new FileDirectory(tempPath);
            if (temp.exists()) {
               MpLoggerKt.p(ZipLandscapeSaverKt.logTag, "removing existing temp landscape ... ");
               boolean deleted = temp.delete();
               if (!deleted) {
                  return null;
               }
            }

            MpLoggerKt.p(ZipLandscapeSaverKt.logTag, "writing to temp file " + tempPath);
            OutputStream out = (OutputStream) (new FileOutputStream(tempPath));
            // writeToZip throws on failure, which the outer catch turns into a null result before
            // any rename happens.
            this.writeToZip(out);
            out.flush();
            Lazy landscapeFile = new Lazy(() -> new File(path));
            // The backup name adds the milliseconds and "_old", so it differs from the temp name.
            String bakPath = path + "_" + System.currentTimeMillis() + "_old";
            FileDirectory bak = new FileDirectory(bakPath);
            // The old file is moved aside, not deleted, so it can be restored if the final rename
            // fails.
            if (((File) landscapeFile.getValue()).exists()) {
               MpLoggerKt.p(ZipLandscapeSaverKt.logTag, "renaming old landscape file");
               boolean renamed = ((File) landscapeFile.getValue()).renameTo(bak.toFile());
               if (!renamed) {
                  MpLoggerKt.p(ZipLandscapeSaverKt.logTag, "failed renaming!");
                  return null;
               }
            }

            MpLoggerKt.p(ZipLandscapeSaverKt.logTag, "renaming temp file to normal");
            landscapeFile = new Lazy(() -> new File(path));
            // If this rename fails, the old file is moved back from the backup and null is
            // returned.
            if (!temp.toFile().renameTo((File) landscapeFile.getValue())) {
               MpLoggerKt.p(ZipLandscapeSaverKt.logTag, "failed renaming!");
               if (bak.exists()) {
                  bak.toFile().renameTo((File) landscapeFile.getValue());
               }
               return null;
            }

            // The backup is removed only after the new file is in place.
            if (bak.exists()) {
               MpLoggerKt.p(ZipLandscapeSaverKt.logTag, "deleting old file backup");
               bak.delete();
            }

            savedId = id;
         } else {
            savedId = null;
         }

         return savedId;
      } catch (Exception e) {
         return null;
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      /**
       * STORED entries need size, compressed size and CRC up front; with no compression both sizes
       * equal the buffer length.
       */
      public final void configureBlobZipEntry(byte[] buffer, ZipEntry entry) {
         CRC32 crc = new CRC32();
         long size = (long) buffer.length;
         crc.update(buffer, 0, buffer.length);
         entry.setSize(size);
         entry.setCompressedSize(size);
         entry.setCrc(crc.getValue());
      }

      /**
       * Writes the whole buffer and flushes; for a ZipOutputStream the bytes go into the entry
       * opened by the last putNextEntry.
       */
      public final void writeBlob(OutputStream out, byte[] buffer) throws IOException {
         out.write(buffer, 0, buffer.length);
         out.flush();
         MpLoggerKt.d(ZipLandscapeSaverKt.logTag, "writePhotoBlob: " + buffer.length + " bytes written");
      }
   }
}
