/*
 * Abstract ContextWrapper created with a null base context; its static helper reads a context's
 * resources and checks whether they are a BaseScreen.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourcesAwareContextWrapper extends ContextWrapper {
   public static final Object nullValue = null;

   public static void ensureCustomResources(Context context) {
      if (!(context.getResources() instanceof BaseScreen)) {
         context.getResources();
         int value = CommonConstants.DEFAULT_VALUE;
      }
   }

   protected ResourcesAwareContextWrapper() {
      super(null);
   }
}
