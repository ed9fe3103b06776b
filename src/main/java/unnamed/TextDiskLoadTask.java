package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class TextDiskLoadTask extends BaseItem {
   public final String path;
   public String assetsPath;
   public File cacheFile;

   public TextDiskLoadTask(String path) {
      super();
      this.path = path;
   }

   @Override
   public final String toString() {
      return CommonHelpers.concat2("TextDiskLoadTask, assetsPath=", this.assetsPath);
   }

   @Override
   public final void doRun() {
      String path = this.path;
      if (StringsKt2.startsWith(path, "cache://", false)) {
         String relativePath = SerialNames.substringAfter(path, "cache://");
         Context context = AppContextHolder.getContext();
         this.cacheFile = new File(DebugLog.join(context.getCacheDir().toString(), "/", relativePath));
      } else if (StringsKt2.startsWith(path, "assets://", false)) {
         this.assetsPath = SerialNames.substringAfter(path, "assets://");
      } else {
         this.cacheFile = new File(path);
      }

      File file = this.cacheFile;
      // A missing file is skipped silently when the task allows it.
      if (file == null || !this.enabled || file.exists()) {
         Throwable error;
         try {
            String assetsPath = this.assetsPath;
            error = null;
            if (assetsPath != null) {
               MpLoggerKt.log("TextDiskLoadTask", "run: ".concat(assetsPath));
               InputStream stream = AppContextHolder.getContext().getAssets().open(assetsPath);
               // The stream is read to its end, so the whole text is kept.
               byte[] bytes;
               try {
                  bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
               } catch (Throwable readFailure) {
                  try {
                     stream.close();
                  } catch (IOException ignored) {
                  }
                  throw readFailure;
               }
               // Bytes are decoded with the shared charset held by CharsetHolder.
               this.title = new String(bytes, CharsetHolder.charset);

               // A close failure after a good read is still reported, so title is set and the task
               // also finishes with an error.
               try {
                  stream.close();
               } catch (IOException closeError) {
                  error = closeError;
                  CrashlyticsReporter.logException(error);
               }
            } else {
               File cacheFile = this.cacheFile;
               if (cacheFile != null) {
                  MpLoggerKt.log("TextDiskLoadTask", "run: " + cacheFile.getAbsolutePath());
                  // Reached only when enabled is false, because the earlier check returns for a
                  // missing file when it is true.
                  if (!cacheFile.exists()) {
                     if (this.enabled) {
                        return;
                     }

                     this.errorFinish(new RsError("error", LocaleManager.translate("Error"), (String)null));
                     return;
                  }

                  String text;
                  try {
                     text = DebugFlags3.read(new FileInputStream(cacheFile));
                  } catch (FileNotFoundException notFound) {
                     text = null;
                  }

                  // A null text, from a file that vanished before opening or a null from the
                  // reader, ends the task with an error.
                  if (text == null) {
                     this.errorFinish(new RsError("error", LocaleManager.translate("Error"), (String)null));
                     return;
                  }

                  this.title = text;
               }
            }
         } catch (IOException readError) {
            // Open or read failures, such as a missing asset, are logged and passed to errorFinish
            // with their message.
            error = readError;
            MpLoggerKt.severe(StringMargins.trimMarginIndent("Failed loading json, path: " + this.assetsPath + ", e...\n" + error));
         }

         if (error != null) {
            this.errorFinish(new RsError("error", LocaleManager.translate("Error"), error.getMessage()));
         }
      }
   }
}
