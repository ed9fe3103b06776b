package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Objects;

public final class ExtensionFileFilter implements FileFilter {
   public final FilterConfig config;

   public ExtensionFileFilter(FilterConfig config) {
      this.config = config;
   }

   @Override
   public final boolean accept(File file) {
      file.getClass();
      FileNameHolder fileName = new FileNameHolder(Objects.requireNonNull(file.getAbsolutePath()));
      boolean matches;
      // Only config kind 9 filters, by a case-sensitive "yla" suffix; every other kind accepts all
      // files.
      switch (config.kind) {
         case 9:
            matches = StringsKt2.endsWith(fileName.getFileName(), "yla", false);
            break;
         default:
            matches = true;
      }

      return matches;
   }
}
