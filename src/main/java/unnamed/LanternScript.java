/*
 * Landscape part for a swinging lantern. On attach it drives its display object with a
 * RotationAnimator, using a random factor and the negated sway of the parent house as speed, and
 * it stops the animator on detach. On light or full changes it shows either the lit or the unlit
 * clip and tints it. onAttachShallow must run before onDetachHook, because stick is created only
 * there.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class LanternScript extends LandscapePart {
   public RotationAnimator stick;

   public LanternScript(String name, int kind) {
      super(name, kind);
   }

   @Override
   public final void onAttachShallow() {
      DisplayObject dob = this.dob;
      this.stick = new RotationAnimator(dob);
      RotationAnimator stick = this.stick;
      RandomBase random = RandomGenerator.PROVIDER;
      // The factor is 0.7 plus 0.3 times the random float, all times 8; a random 0.5 gives 6.8.
      stick.setFactor((random.nextFloat2() * 0.3F + 0.7F) * 8.0F);
      stick = this.stick;
      if (stick == null) {
         AppUtilsKt.throwUninitialized("stick");
         throw null;
      }

      stick.decay = 0.98F;
      stick.dirty = true;
      // decay and dirty are set before updateRunning so the animator starts with them.
      stick.updateRunning();
      BaseScene parent = this.parent;
      parent.getClass();
      // The parent must be a HouseWithLantern or the cast throws ClassCastException.
      float speed = -((HouseWithLantern)parent).swayAmount;
      stick = this.stick;
      if (stick == null) {
         AppUtilsKt.throwUninitialized("stick");
         throw null;
      }

      stick.setSpeed(speed);
   }

   @Override
   public final void onDetachHook() {
      RotationAnimator stick = this.stick;
      if (stick == null) {
         AppUtilsKt.throwUninitialized("stick");
         throw null;
      }

      stick.stop();
   }

   @Override
   public final void onLandscapeUpdate(WeatherChangeFlags flags) {
      if (flags.allChanged || flags.lightChanged) {
         // A missing display object is only logged, so the lantern keeps running without a light
         // update.
         if (this.dob == null) {
            MpLoggerKt.severe("Lantern.updateLight(), mc missing");
         } else {
            // A dark light rig counts as lit. The lit clip gets the "light" tint and the unlit
            // clip the "ground" tint, both passing 400 to applyTint.
            boolean lightOn = this.getContext2().lightRig.isDark();
            DisplayObject onMc = this.getContainer2().getChildByName("on_mc");
            DisplayObject offMc = this.getContainer2().getChildByName("off_mc");
            if (lightOn) {
               onMc.setVisible(true);
               offMc.setVisible(false);
               this.applyTint(400.0F, onMc, "light");
            } else {
               onMc.setVisible(false);
               offMc.setVisible(true);
               this.applyTint(400.0F, offMc, "ground");
            }
         }
      }

   }
}
