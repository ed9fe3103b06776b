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
}
