package unnamed;

import android.content.Context;

import coil.request.DefaultRequestOptions;
import coil.util.Logger;

/**
 * What an image loader is built from (coil's ImageLoader.Builder): the application context, the
 * default request options and the logger (scheduler), null unless one is set.
 */
public final class ImageLoaderConfig {
   public final Context context;
   public DefaultRequestOptions options = new DefaultRequestOptions();
   public Logger scheduler;

   public ImageLoaderConfig(Context context) {
      this.context = context.getApplicationContext();
   }
}
