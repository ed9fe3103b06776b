/*
 * Callback that, on receiving a PendingResponse, clones the source task's cachedWeather and stores
 * the copy on the target task. Kind 0 writes it to target.state and any other kind writes it to
 * target.holder. When the source has no cached entry, the target field is set to null. It always
 * returns the Unit instance.
 */
package unnamed;

public final class CopyModelAction implements ScopeInitializer {
   public final int kind;
   public final WeatherCacheLoadTask source;
   public final MultiModeLoadTask target;

   public CopyModelAction(WeatherCacheLoadTask source, MultiModeLoadTask target, int kind) {
      this.kind = kind;
      this.source = source;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      UnitValue unit = UnitValue.INSTANCE;
      int kind = this.kind;
      WeatherCacheLoadTask source = this.source;
      switch(kind){
         case 0: {
            PendingResponse response = (PendingResponse)value;
            // getClass here is a null check: a null response throws NullPointerException before
            // the target is touched.
            response.getClass();
            WeatherCacheEntry copy = null;
            WeatherCacheEntry cached = source.cachedWeather;
            if (cached != null) {
               copy = (WeatherCacheEntry)cached.clone();
            }

            // Assigning even when copy is null clears any earlier value on the target.
            this.target.state = copy;
            return unit;
         }
         default: {
            PendingResponse response = (PendingResponse)value;
            response.getClass();
            WeatherCacheEntry copy = null;
            WeatherCacheEntry cached = source.cachedWeather;
            if (cached != null) {
               copy = (WeatherCacheEntry)cached.clone();
            }

            this.target.holder = copy;
            return unit;
         }
      }
   }
}
