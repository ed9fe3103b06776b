/*
 * Scene that adds CutterBoatLevel children of a random type and launches them: twice on attach
 * when precipitation density is a number of zero or more, and once when matchesPath gets "w". An
 * RsTimer, whose tickSignal gets pollTask while attached, is restarted with a random delay only
 * when the scene has a landscape and density is above zero. Visibility changes enable the timer
 * and reschedule it; detaching removes all children and stops the timer.
 */
package unnamed;

public final class PrecipitationAlertController extends BaseScene {
   public final RsTimer poller = new RsTimer(1000L, 1);
   public final EventDispatcher2 pollTask = new EventDispatcher2(this, 8);

   public PrecipitationAlertController() {
      super((String)null, 3);
   }

   @Override
   public void onVisibilityChanged(boolean visible) {
      this.poller.setEnabled(visible);
      this.schedulePoll();
   }

   @Override
   public boolean matchesPath(String path) {
      if (AppUtilsKt.equalsNullSafe(path, "w")) {
         CutterBoatLevel level = this.probeRainLevel();
         if (level != null) {
            level.launchFloat(false);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onAttachShallow() {
      float intensity = this.getContext2().model.weather.sky.precipitation.getDensity();
      // NaN or negative density skips the initial launches; a density of zero still launches.
      if (!Float.isNaN(intensity) && !(intensity < 0.0F)) {
         for(int i = 0; i < 2; ++i) {
            CutterBoatLevel level = this.probeRainLevel();
            if (level != null) {
               level.launchFloat(true);
            }
         }
      }

      this.schedulePoll();
      this.poller.tickSignal.add(this.pollTask);
   }

   @Override
   public void onDetachHook() {
      this.removeAllChildren();
      RsTimer timer = this.poller;
      timer.tickSignal.remove(this.pollTask);
      timer.stop();
   }

   public final CutterBoatLevel probeRainLevel() {
      double chance = RandomGenerator.PROVIDER.nextFloat2();
      int levelType;
      // A draw below 0.2 gives type 2, from 0.2 up to below 0.3 gives type 1, and anything else
      // gives type 0.
      if (chance < 0.2D) {
         levelType = 2;
      } else if (chance < 0.3D) {
         levelType = 1;
      } else {
         levelType = 0;
      }

      CutterBoatLevel level = new CutterBoatLevel(levelType);
      this.addChild2((BaseScene)level);
      // A level whose dob is still null after being added is removed again, and null is returned
      // so the caller skips the launch.
      if (level.dob == null) {
         this.removeChild2((BaseScene)level);
         return null;
      } else {
         return level;
      }
   }

   public final void schedulePoll() {
      RsTimer timer = this.poller;
      timer.stop();
      float intensity = this.getContext2().model.weather.sky.precipitation.getDensity();
      // Without a landscape, or with density of zero or less, the timer stays stopped.
      if (this.hasLandscape() && intensity > 0.0F) {
         // The lerpRandom result is in seconds and is converted to milliseconds; for example 12.5
         // becomes 12500.
         timer.setDelay((long)(RandomPicks.lerpRandom(5.0F, 30.0F, Float.NaN) * 1000.0F));
         timer.stop();
         if (this.hasLandscape()) {
            timer.start();
         }
      }

   }
}
