/*
 * Records when each app-data file may be purged. markFileUsage turns a time-to-live into an
 * absolute expiration, and setFileExpirationGmt formats it as a date-time string. InsertTask then
 * writes the path and that string into the appdata_files table on the default execution scope and
 * notifies listeners of that table.
 */
package yo.lib.mp.model.appdata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ArenaComponents;
import unnamed.LocalDataDao;
import unnamed.SkiScriptProvider;
import unnamed.ExecutionScope;
import unnamed.NumberFormats;
import unnamed.ResponseCache;
import unnamed.ScopedExecutionTask;
import unnamed.ScopeInitializer;
import unnamed.StringPairBinder;
import unnamed.ThrowHelpers;
import unnamed.Clock2;

public final class AppdataRepository {
   /**
    * Example: with LANDSCAPE_EXPIRATION_AGE_MS (604800000 ms, seven days) the file expires seven
    * days after the current clock time; calling again later moves the expiration forward.
    */
   public final void markFileUsage(String path, long expirationAgeMs) {
      path.getClass();
      this.setFileExpirationGmt(path, Clock2.getCurrentTime() + expirationAgeMs);
   }

   public final void setFileExpirationGmt(String path, long expirationMs) {
      path.getClass();
      String gmtString = Clock2.formatDateTime(expirationMs);
      // A null formatted string goes to the illegal-state helper, and no row is written.
      if (gmtString != null) {
         new AppdataRepository.InsertTask(path, gmtString).start();
      } else {
         ThrowHelpers.illegalState("gmtString is null");
      }
   }

   public static final AppdataRepository.Companion Companion = new AppdataRepository.Companion((DefaultConstructorMarker)null);
   public static final long LANDSCAPE_EXPIRATION_AGE_MS = 604800000L;
   public static final long TEXTURE_EXPIRATION_AGE_MS = 604800000L;

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }

   /**
    * Both values are checked for null at construction, so doRun receives them ready; the write
    * happens when the task runs, not when setFileExpirationGmt returns.
    */
   public static final class InsertTask extends ScopedExecutionTask {
      private final String expirationGmt;
      private final String filePath;

      public InsertTask(String filePath, String expirationGmt) {
         super(ExecutionScope.DEFAULT);
         filePath.getClass();
         expirationGmt.getClass();
         this.filePath = filePath;
         this.expirationGmt = expirationGmt;
      }

      @Override
      public void doRun() {
         LocalDataDao handlerZero = ((ArenaComponents)SkiScriptProvider.get()).handlerZero;
         String filePath = this.filePath;
         String expirationGmt = this.expirationGmt;
         filePath.getClass();
         expirationGmt.getClass();
         handlerZero.driver
            .execute(
               -1021061042,
               "INSERT OR REPLACE INTO appdata_files(\n    file_path,\n    expiration_gmt\n) VALUES(\n    ?,?\n)",
               new StringPairBinder(filePath, expirationGmt, 0)
            );
         // Uses the same identifier as the execute call, so the change notice refers to this
         // statement; the callback is given the table name appdata_files.
         handlerZero.notifyChanged(-1021061042, tables -> ((ScopeInitializer) tables).invoke("appdata_files"));
      }
   }
}
