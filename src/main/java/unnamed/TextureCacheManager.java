package unnamed;

import java.util.LinkedHashMap;

import rs.lib.mp.pixi.MpTextureManager;

public final class TextureCacheManager extends MpTextureManager {
   public TextureCacheManager(Renderer2 renderer) {
      super(renderer);
   }

   /**
    * Runs only when debug logging is on, and even then it only reads the bitmap cache.
    */
   @Override
   public final void onInit() {
      if (ClockFlags.debugLogged) {
         // Only reads the bitmap cache; the value is not used
         LinkedHashMap cache = BitmapManager.bitmapCache;
      }
   }
}
