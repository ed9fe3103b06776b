/*
 * A file filter that, when config.kind is 9, accepts only files whose name ends with "yla". Every
 * other kind accepts all files.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Objects;

public final class ExtensionFileFilter implements FileFilter {
   public final AppHost config;

   public ExtensionFileFilter(AppHost config) {
      this.config = config;
   }

   @Override
   public final boolean accept(File file) {
      file.getClass();
      // The name checked comes from a FileEntry built on the absolute path, not from File.getName.
      FileEntry fileName = new FileEntry(Objects.requireNonNull(file.getAbsolutePath()));
      boolean matches;
      switch (config.kind) {
         case 9:
            matches = StringsKt2.endsWith(fileName.getName(), "yla", false);
            break;
         default:
            matches = true;
      }

      return matches;
   }
}
