/*
 * Landscape part for a snow pile with optional body, pot and snow child layers. On attach it finds
 * those layers, then keeps a SnowEffect2 in step with the moment. The effect exists only when
 * hasPot is set, a pot layer exists, the weather is type 1, the context is valid and the season is
 * not winter. The body layer is hidden while the effect exists. Light changes recolor the body and
 * pot with sky colors and tint the snow layer.
 */
package unnamed;

public final class SnowPileScript extends BaseScene {
   public boolean hasPot;
   public DisplayObject bodyLayer;
   public DisplayObject potLayer;
   public DisplayObject snowLayer;
   public boolean snowActive;
   public SnowEffect2 snowEffect;
   /**
    * A reused buffer that updateTint fills with sky colors and applies to the body and pot.
    */
   public final float[] tint = Constants2.createColorArray(0.0F, 3);

   public SnowPileScript(String name) {
      super(name, 2);
   }

   @Override
   public final void onAttachShallow() {
      DisplayObject dob = this.dob;
      dob.getClass();
      this.bodyLayer = dob;
      // A plain display object serves as its own body. A group that has a snow child, or any
      // children at all, uses its child named body, and a non-empty group may also have a pot.
      if (dob instanceof GroupActor) {
         this.snowLayer = this.getContainer2().getChildByNameOrNull("snow");
         if (this.snowLayer != null) {
            this.bodyLayer = this.getContainer2().getChildByName("body");
         }

         if (this.getContainer2().getChildren().size() != 0) {
            this.bodyLayer = this.getContainer2().getChildByName("body");
            this.potLayer = this.getContainer2().getChildByNameOrNull("pot");
         }
      }

      // Both updates run on attach so the part starts out matching the current weather and light.
      this.updateSnowEffect();
      this.updateTint();
   }

   @Override
   public final void onDetachHook() {
      // removeSnowEffect throws when no effect exists, so it is called only while snowActive is
      // set.
      if (this.snowActive) {
         removeSnowEffect();
      }
      this.snowActive = false;
   }

   @Override
   public final void onLandscapeUpdate(WeatherChangeFlags flags) {
      if (flags.allChanged || flags.dayChanged) {
         updateSnowEffect();
      }

      if (flags.allChanged || flags.lightChanged) {
         this.updateTint();
      }

   }

   public final void updateSnowEffect() {
      boolean active = false;
      LandscapeContext context = getContext2();
      LiveMomentModel model = context.liveModel;
      String seasonId = model.season.getSeasonId();
      if (this.hasPot && this.potLayer != null) {
         MomentWeather weather = model.season;
         if (weather.isWeatherType(1)) {
            if (context.valid && !AppUtilsKt.equalsNullSafe(seasonId, "winter")) {
               active = true;
            }
         }
      }

      // Acting only on a change stops a second effect being added, or a missing one being removed.
      if (this.snowActive != active) {
         this.snowActive = active;
         if (active) {
            float pixelScale = this.getView().pixelScale;
            SnowEffect2 effect = new SnowEffect2(this.getView());
            RandomBase random = RandomGenerator.PROVIDER;
            // The scale is 0.75 × (1 + (r − 0.5) × 0.2); r = 0 gives 0.675 and r = 1 gives 0.825.
            effect.setScale((float) (((random.nextFloat2() - 0.5) * 0.1 * 2.0 + 1.0) * 0.75));
            effect.setWorldX(0.0F);
            // The vertical offset of -18 is scaled by the view's pixel scale.
            effect.setWorldY(-18.0F * pixelScale);
            // The rotation is (r − 0.5) × 20 degrees turned into radians, so within about ±10
            // degrees.
            effect.setRotation((float) ((random.nextFloat2() - 0.5) * 10.0 * 2.0 * 3.141592653589793 / 180.0));
            effect.setDistanceMeters(225.0F);
            this.getContainer2().addChild(effect);
            this.snowEffect = effect;
            DisplayObject body = this.bodyLayer;
            if (body == null) {
               AppUtilsKt.throwUninitialized("body");
               throw null;
            }

            // The body is hidden only once the effect has been added to the container.
            body.setVisible(false);
         } else {
            this.removeSnowEffect();
         }
      }

   }

   /**
    * Takes the effect out of the container, disposes it and shows the body layer again. It throws
    * when no effect exists.
    */
   public final void removeSnowEffect() {
      PhysicsBodyActor effect = this.snowEffect;
      if (effect != null) {
         this.getContainer2().removeChild(effect);
         effect.dispose();
         this.snowEffect = null;
         if (this.bodyLayer == null) {
            AppUtilsKt.throwUninitialized("body");
            throw null;
         }

         this.bodyLayer.setVisible(true);
      } else {
         ThrowHelpers.throwIllegalState("Required value was null.");
      }
   }

   public final void updateTint() {
      LandscapeContext context = this.getContext2();
      // fillSkyColors writes into tint in place, so the same values reach the body and the pot.
      // bodyLayer must already be set by onAttachShallow.
      LandscapeContext.fillSkyColors$default(context, this.tint, 225.0F, null, 12);
      if (this.bodyLayer == null) {
         AppUtilsKt.throwUninitialized("body");
         throw null;
      }

      this.bodyLayer.setColorTransform(this.tint);
      DisplayObject layer = this.potLayer;
      if (layer != null) {
         layer.setColorTransform(this.tint);
      }

      layer = this.snowLayer;
      if (layer != null) {
         // The snow layer is tinted through applyTint with its own "snow" setting, not with the
         // shared tint array.
         this.applyTint(225.0F, layer, "snow");
      }

   }
}
