package unnamed;

import java.util.Map;

/**
 * Exposes its values and size; refresh() re-reads them.
 */
public interface MeasuredTarget {
   Map getValues();

   ScopeInitializer getInitializer();

   int getHeight();

   int getWidth();

   void refresh();

   /**
    * The alignment lines by line, under the name the alignment-line cache reads them by.
    */
   default Map getAlignmentLines() {
      return getValues();
   }
}
