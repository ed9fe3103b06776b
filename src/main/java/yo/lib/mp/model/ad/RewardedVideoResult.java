/*
 * Wraps the outcome code of a rewarded or interstitial ad display. The constants 1 to 6 name the
 * outcomes, and wasAdWatched reports whether an ad was actually seen.
 */
package yo.lib.mp.model.ad;

import kotlin.jvm.internal.DefaultConstructorMarker;


public final class RewardedVideoResult {
   private final int id;
   public static final Companion Companion = new Companion(null);
   public static final int REWARDED_WATCHED = 1;
   public static final int REWARDED_SKIPPED = 2;
   public static final int INTERSTITIAL_WATCHED = 3;
   public static final int TIMER_ELAPSED = 4;
   public static final int SKIPPED = 5;
   public static final int CANCELLED = 6;

   public RewardedVideoResult(int id) {
      this.id = id;
   }

   public final int getId() {
      return this.id;
   }

   /**
    * Returns true only for REWARDED_WATCHED (1) and INTERSTITIAL_WATCHED (3). Skipped,
    * timer-elapsed and cancelled outcomes, and any id outside 1 to 6, give false.
    */
   public final boolean wasAdWatched() {
      int id = this.id;
      return id == 1 || id == 3;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
