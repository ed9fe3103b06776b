package unnamed;

/**
 * Kotlin's collection, array and number helpers under a second name: it has all of
 * CollectionUtils2's helpers and the further ones its callers use.
 */
public final class ArrayExtensions extends CollectionUtils2 {
    /**
     * The distances of the seasonal landscape's six hills ("hill1" to "hill6", SeasonalLandscapeScreen).
     * Its own table is lost; these are the first six entries of the table that the horse meadow's
     * hills take their distances from (EggHuntDecoration.heights).
     */
    public static final float[] hillDistances = {20f, 50f, 100f, 150f, 150f, 50f};

   private ArrayExtensions() {
   }

   /**
    * The whole number nearest to value, halves to the even one (kotlin.math.round).
    */
   public static float round(float value) {
      return (float) Math.rint(value);
   }

   public static int capacityFor(Iterable iterable, int defaultSize) {
      return collectionSizeOrDefault(iterable, defaultSize);
   }

   public static void indexOverflow() {
      throwIndexOverflow();
   }

   /**
    * A new lock that starts unlocked (kotlinx.coroutines' Mutex()).
    */
   public static CallbackResetter newCallbackResetter() {
      return new CallbackResetter(false);
   }
}
