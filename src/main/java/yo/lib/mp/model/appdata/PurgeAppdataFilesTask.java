/*
 * Purges the app-data directory under internal files storage. doStart loads all expiration
 * records, and onFileEntitiesReady walks the directory to decide which files or whole record
 * directories are expired or unrecorded. A MoveFilesTask then moves them into the appdata folder
 * of the external cache, or of the internal cache when no external cache exists. The move's finish
 * listener either reports failed copies or, on success, prunes expiredEntities; in both cases it
 * ends the task, and the task also ends at once when nothing needs purging.
 */
package yo.lib.mp.model.appdata;

import unnamed.CrashlyticsReporter;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rs.core.MpLoggerKt;

import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.ArrayUtil;
import unnamed.CrashReporter;
import unnamed.FinishListener;
import unnamed.MoveFilesTask;
import unnamed.PendingResponse;
import unnamed.ProfileInstallerCallback;
import unnamed.Registry;
import unnamed.StringMargins;
import unnamed.StringPair;
import unnamed.StringUtil;
import unnamed.Task4;
import unnamed.ThrowHelpers;
import unnamed.Clock2;

/**
 * Finds app-data files whose records have expired or that have no record, and moves them out of
 * internal storage into the external cache, or the internal cache when there is none.
 */
public final class PurgeAppdataFilesTask extends Task4 {
   /**
    * On a failed copy, the copied paths are attached to the crash report and the task finishes
    * without pruning expiredEntities.
    */
   private final FinishListener onMoveFiles = new FinishListener() {
      @Override
      public void onFinish(PendingResponse response) {
         response.getClass();
         Task4 target = response.requireTarget();
         target.getClass();
         MoveFilesTask task = (MoveFilesTask)target;
         String[] copiedFiles = task.copiedFiles;
         boolean okCopyFiles = task.copySucceeded;
         if (!okCopyFiles) {
            String copiedFilesText = Arrays.toString(copiedFiles);
            copiedFilesText.getClass();
            CrashlyticsReporter.setCustomKey("copiedFiles", copiedFilesText);
            CrashlyticsReporter.logException(new Exception("Failed to copy files"));
            PurgeAppdataFilesTask.this.done();
         } else {
            boolean ok = task.isSuccess();
            File srcDir = task.srcDir;
            File dstDir = task.dstDir;
            String paths = ArrayUtil.join(copiedFiles, "\n", (CharSequence)null, 62);
            MpLoggerKt.p(
               StringMargins.trimMarginIndent(
                  "\n    PurgeAppdataFilesTask. Files moved, okCopyFiles="
                     + okCopyFiles
                     + ", ok="
                     + ok
                     + "\n    srcDir="
                     + srcDir
                     + "\n    dstDir="
                     + dstDir
                     + "\n    paths="
                     + paths
                     + "\n    "
               )
            );
            PurgeAppdataFilesTask.this.cleanExpiredEntities();
            PurgeAppdataFilesTask.this.done();
         }
      }
   };
   /**
    * Holds the expired records collected during the directory walk; it may hold the same record
    * more than once when several files fall under one record directory.
    */
   private ArrayList<StringPair> expiredEntities;
   /**
    * When set, every matched record counts as expired, whatever its date.
    */
   private boolean debugPurgeAll;

   /**
    * Reads the clock again at call time and drops each listed record whose expiration has now
    * passed; records listed only because debugPurgeAll was set stay in the list. Nothing happens
    * while the list is still null.
    */
   private final void cleanExpiredEntities() {
      long now = Clock2.getCurrentTime();
      ArrayList<StringPair> expired = this.expiredEntities;
      if (expired != null) {
         Iterator<StringPair> iterator = expired.iterator();
         iterator.getClass();

         while (iterator.hasNext()) {
            Object item = iterator.next();
            item.getClass();
            long time = Clock2.parseDateTime(((StringPair)item).expirationGmt);
            if (now > time) {
               iterator.remove();
            }
         }
      }
   }

   /**
    * Collects files depth-first into files; for a path that is not a readable directory, listFiles
    * never calls the filter, so nothing is added for it.
    */
   private final void deepCollectFiles(File appRoot, ArrayList<File> files) {
      PurgeAppdataFilesTask task = this;
      // The filter always rejects; it is only used to walk the tree and collect plain files.
      appRoot.listFiles((dir, filename) -> {
         if (filename == null) {
            return false;
         } else {
            File f = new File(dir, filename);
            if (f.isDirectory()) {
               task.deepCollectFiles(f, files);
               return false;
            } else {
               files.add(f);
               return false;
            }
         }
      });
   }

   /**
    * The finish listener hands the loaded records to onFileEntitiesReady, so the purge continues
    * only after the database read finishes.
    */
   private final void loadAppdataFileEntities() {
      LoadAppdataFileEntities task = new LoadAppdataFileEntities();
      task.onFinishCallback = new FinishListener() {
         @Override
         public void onFinish(PendingResponse response) {
            response.getClass();
            List<StringPair> entities = task.getEntities();
            PurgeAppdataFilesTask.this.onFileEntitiesReady(entities);
         }
      };
      task.start();
   }

   final void onFileEntitiesReady(List<StringPair> entities) {
      Context context = AppContextHolder.get();
      long now = Clock2.getCurrentTime();
      File appData = new File(context.getFilesDir(), "appdata");
      ArrayList<File> installFiles = new ArrayList<>();
      deepCollectFiles(appData, installFiles);
      ArrayList<String> toPurge = new ArrayList<>();
      MpLoggerKt.p("Purging AppData files...");
      String parentPath = appData.getPath();
      Iterator<File> fileIterator = installFiles.iterator();
      fileIterator.getClass();
      this.expiredEntities = new ArrayList<>();

      while (fileIterator.hasNext()) {
         Object next = fileIterator.next();
         next.getClass();
         File file = (File)next;
         String path = file.getPath();
         path.getClass();
         parentPath.getClass();
         // Every collected file must lie below the appdata directory; otherwise both paths go to
         // the crash report, and the method returns without moving anything.
         if (!StringUtil.startsWith(path, parentPath, false)) {
            CrashlyticsReporter.setCustomKey("path", path);
            CrashlyticsReporter.setCustomKey("parentPath", parentPath);
            ThrowHelpers.illegalState("path doesn't start with parentPath");
            return;
         }

         String relativePath = file.getPath();
         relativePath.getClass();
         // Strips the directory plus its separator. Example: appdata at /files/appdata and the
         // file /files/appdata/landscape/x/a.jpg give landscape/x/a.jpg.
         relativePath = relativePath.substring(appData.getPath().length() + 1);
         boolean haveEntity = false;
         ArrayList<StringPair> entries = new ArrayList<>();
         StringPair entry = null;
         Iterator<StringPair> entityIterator = entities.iterator();

         // Only the first record whose path is a prefix of the file path, or whose path begins
         // with the file path, is used; the loop breaks after it.
         while (entityIterator.hasNext()) {
            entry = entityIterator.next();
            String entryPath = entry.filePath;
            if (StringUtil.startsWith(relativePath, entryPath, false)
               || StringUtil.startsWith(entryPath, relativePath, false)) {
               long entryTime = Clock2.parseDateTime(entry.expirationGmt);
               boolean expired = now > entryTime || debugPurgeAll;
               // A record lying deeper than the file marks the file as recorded, but it is never
               // purged or logged.
               if (StringUtil.startsWith(relativePath, entryPath, false)) {
                  if (expired) {
                     entries.add(entry);
                     MpLoggerKt.p(relativePath.concat(" expired"));
                     // Example: the record landscape/x and the file landscape/x/a.jpg purge the
                     // whole landscape/x directory once, however many files it holds; an exact
                     // match, or landscape/x against landscape/xy.jpg, purges just that file.
                     if (StringUtil.startsWith(relativePath, entryPath.concat("/"), false)) {
                        if (!toPurge.contains(entryPath)) {
                           toPurge.add(entryPath);
                        }
                     } else {
                        toPurge.add(relativePath);
                     }
                  } else {
                     StringBuilder message = new StringBuilder(relativePath)
                        .append(" expires in ")
                        .append((entryTime - now) / 8.64E7F)
                        .append(" days");
                     MpLoggerKt.p(message.toString());
                  }
               }

               haveEntity = true;
               break;
            }
         }

         // The expired records of every file examined are gathered here for cleanExpiredEntities.
         this.expiredEntities.addAll(entries);
         // Files with no matching record are reported and purged, unless they are already queued.
         if (!haveEntity && !toPurge.contains(relativePath)) {
            CrashlyticsReporter.setCustomKey("relativePath", relativePath);
            AppSettings.generalGroup.getClass();
            CrashlyticsReporter.setCustomKey("installVersionCode", AppSettings.getInstallVersionCode());
            CrashlyticsReporter.logException(new Exception("file entity not found"));
            MpLoggerKt.p(relativePath.concat(" file missing in records"));
            toPurge.add(relativePath);
         }
      }

      if (toPurge.size() == 0) {
         MpLoggerKt.p("No files to purge. Done.");
         done();
      } else {
         File externalCacheDir;
         // Both roots end in appdata, matching the relative paths held in toPurge.
         File internalCacheRoot = new File(context.getFilesDir(), "appdata");
         File externalCacheRoot = new File(
            (externalCacheDir = AppContextHolder.get().getExternalCacheDir()) != null
               ? externalCacheDir.getAbsolutePath()
               : context.getCacheDir().getAbsolutePath(),
            "appdata"
         );
         String[] toPurgeArray = toPurge.toArray(new String[0]);
         Task4 task = new MoveFilesTask(internalCacheRoot, externalCacheRoot, toPurgeArray);
         task.onFinishCallback = onMoveFiles;
         task.start();
      }
   }

   @Override
   public void doStart() {
      // Only starts the database load; all further work runs from its finish callback.
      loadAppdataFileEntities();
   }

   public final boolean getDebugPurgeAll() {
      return debugPurgeAll;
   }

   public final void setDebugPurgeAll(boolean value) {
      debugPurgeAll = value;
   }
}
