/*
 * Draws the overcast cloud sheet for a sky. It has a cloud renderer child whose two layers get
 * wind-driven offsets and whose colors are tinted by the light rig, plus a background strip in the
 * fog color hung below the layer's bottom edge. updateVisibility4 sets the overcast scale, shows
 * or hides the renderer and requests a layout. validateLayout then does the sizing, offsetting and
 * coloring. updateVisibility4 runs on activation and on render events that are full redraws or
 * carry an all, weather or light change.
 */
package unnamed;

import java.util.ArrayList;

public final class CloudWeatherLayer extends ActivatableSprite {
   public final CloudSheetRenderer cloudIcon;
   public final BackgroundImage cloudBackground;
   public int topColor;
   public int bottomColor;
   /**
    * Scratch HSL triple reused by validateLayout to clamp the lightness of the light rig color; z
    * is the lightness.
    */
   public final MixedVector colorFilter;
   public float scale = 1.0F;
   /**
    * Fog alpha and color last written into the cover gradient; the gradient is rewritten only when
    * either changes.
    */
   public float lastAlpha;
   public int lastColor;

   public CloudWeatherLayer(ClassicSky sky, Metrics metrics) {
      super(sky);
      this.cloudIcon = new CloudSheetRenderer(metrics);
      this.cloudBackground = new BackgroundImage();
      this.colorFilter = new MixedVector(1);

      CloudSheetRenderer icon = this.cloudIcon;
      icon.setDataColor(1.0F, this.topColor);
      icon.setBackgroundColor(1.0F, this.bottomColor);
      ArrayList gradient = new ArrayList();
      // Placeholder stops; validateLayout overwrites their color, ratio and alpha once the fog
      // alpha or color differs from the last values.
      gradient.add(new ColorStop(16777215, 128.0F, 0.0F));
      gradient.add(new ColorStop(16777215, 255.0F, Math.min(1.0F, 1.0F)));
      icon._coverGradient = gradient;
      icon.autoRender = false;
      // Hidden until updateVisibility4 finds a nonzero overcast blend.
      icon.setVisible(false);
      icon.useRealTime = false;
      this.addChild(this.cloudIcon);
   }

   @Override
   public final void onVisibilityChanged(boolean isVisible) {
      // Real-time updates of the renderer follow this layer's visibility.
      this.cloudIcon.useRealTime = isVisible;
   }

   @Override
   public final void onActiveChanged(boolean active) {
      if (active) {
         // Activation refreshes visibility at once instead of waiting for a render event.
         this.updateVisibility4();
      }
   }

   @Override
   public final void validateLayout() {
      CloudSheetRenderer icon = this.cloudIcon;
      // The strip is attached only while the cloud sheet is visible and the sky has a cached
      // angle; otherwise attachChild is told to drop it.
      boolean ok = icon.isVisible() && !Float.isNaN(this.owner.settings.cachedAngle);
      int index = -1;
      DisplayUtil.attachChild(this, this.cloudBackground, ok, index);
      if (ok) {
         SkyModel settings = this.owner.settings;
         float delta = settings.cachedAngle - settings.baseAngle;
         // Strip height is the height factor times the angle difference, truncated: factor 100 and
         // a cached angle 0.3 above base give 30. A negative result is logged and the strip keeps
         // its previous bounds.
         int h = (int)(settings.getHeightFactor() * delta);
         if (h < 0) {
            rs.core.MpLogger handler = rs.core.MpLogger.INSTANCE;
            rs.core.MpLoggerKt.severe("extraHeight < 0");
         } else {
            BackgroundImage bg = this.cloudBackground;
            bg.setColor(this.getStage3().fogState.currentColor);
            bg.setX(0.0F);
            // The strip starts at the layer's rounded bottom edge and spans its full width.
            bg.setY(MathUtils.roundToInt(this.height));
            bg.setWidth(this.width);
            bg.setHeight((float)h);
         }
      }

      if (icon.isVisible()) {
         SkyModel mtd = this.owner.settings;
         this.topColor = ((Number)mtd.overcastForeground.first).intValue();
         this.bottomColor = ((Number)mtd.overcastBackground.first).intValue();
         // Renderer size is the layer size plus one, truncated: width 319.6 gives 320. The
         // renderer and both layers are resized only when this size changes, and postUpdate then
         // asks for a redraw.
         int newWidth = (int)(this.width + (float)1);
         int newHeight = (int)(this.height + (float)1);
         ParallaxMotion[] layers = icon.layers;
         if (icon.pendingCount != newWidth || icon.tickCount != newHeight) {
            icon.pendingCount = newWidth;
            icon.tickCount = newHeight;
            ParallaxMotion layer = layers[0];
            if (layer.frameIndex != newWidth || layer.frameCount != newHeight) {
               layer.frameIndex = newWidth;
               layer.frameCount = newHeight;
               layer.updateSpeed();
            }

            layer = layers[1];
            if (layer.frameIndex != newWidth || layer.frameCount != newHeight) {
               layer.frameIndex = newWidth;
               layer.frameCount = newHeight;
               layer.updateSpeed();
            }

            icon.validator.postUpdate();
         }

         float stopTicks = this.getStage3().getWindSpeed();
         // NaN wind counts as no wind.
         if (Float.isNaN(stopTicks)) {
            stopTicks = 0.0F;
         }

         float d = stopTicks * 0.5F;
         // Layer 0 gets offsets of 1.5 times the wind and a random share of it: with wind 4 and
         // random factor r, x is 6 and y is 3r. Layer 1 goes the opposite way, 3x and 3.5x as far
         // for mostlyCloudy skies and 6x and 2x otherwise.
         float y1 = RandomGenerator.PROVIDER.nextFloat2() * d;
         float yw = stopTicks * 1.5F;
         float offsetY = y1 * 1.5F;
         icon.setLayerOffset(yw, offsetY, 0);
         if (Checks.equalsNullSafe((String)this.getStage3().weather.current.sky.clouds.value, "mostlyCloudy")) {
            icon.setLayerOffset(-(yw * 3.0F), -(offsetY * 3.5F), 1);
         } else {
            icon.setLayerOffset(-(yw * 6.0F), -(offsetY * 2.0F), 1);
         }

         int color = this.getStage3().lightRig.getColor();
         // Lightness cap is 0.8 plus a fifth of the white alpha: white alpha 0.5 gives 0.9.
         float yt = mtd.getWhiteAlpha2() * 0.2F + 0.8F;
         float min = ((Number)mtd.minimalOvercastSheetLight.first).floatValue();
         // The HSL round trip is skipped when there is no floor (min 0) and no cap (yt 1).
         if (min != 0.0F || yt != 1.0F) {
            MixedVector colorFilter = this.colorFilter;
            float light = min;
            AnimatableOps.colorToHsl(color, colorFilter);
            // Lightness is clamped to min..yt, with the cap winning. With min 0.3 and yt 0.9,
            // lightness 0.1 becomes 0.3 and lightness 0.95 becomes 0.9.
            if (colorFilter.z < min) {
               colorFilter.z = min;
            } else {
               light = colorFilter.z;
            }

            if (light > yt) {
               colorFilter.z = yt;
            }

            color = AnimatableOps.hslToColor(colorFilter);
         }

         int topColor = InputStreamSource.tint(this.topColor, color);
         int bottomColor = InputStreamSource.tint(this.bottomColor, color);
         // Scale is clamped to 0..1 and fades both tinted colors; the top color peaks at 0.9.
         float y2 = Math.min(1.0F, Math.max(0.0F, this.scale));
         icon.setDataColor(0.9F * y2, topColor);
         icon.setBackgroundColor(1.0F * y2, bottomColor);
         ArrayList gradient = icon.getCoverGradient();
         int backColor = this.getStage3().fogState.currentColor;
         float alpha = this.getStage3().fogState.computeAlpha(500.0F);
         // Returns early when alpha moved by at most 0.01 and the fog color is unchanged, so the
         // gradient is not rebuilt on every layout.
         if (!(Math.abs(this.lastAlpha - alpha) > 0.01F) && this.lastColor == backColor) {
            return;
         }

         this.lastAlpha = alpha;
         this.lastColor = backColor;
         ColorStop firstStop = (ColorStop)gradient.get(0);
         // The cover runs from the fog color at the computed alpha at ratio 204 to fully opaque
         // fog color at 255.
         firstStop.color = backColor;
         firstStop.setRatio(204.0F);
         firstStop.setAlpha(alpha);
         ColorStop secondStop = (ColorStop)gradient.get(1);
         secondStop.color = backColor;
         secondStop.setRatio(255.0F);
         secondStop.setAlpha(1.0F);
         icon.autoRender = false;
         icon.validator.postUpdate();
      }
   }

   @Override
   public final void onRender(Event e) {
      // Ignored while inactive. updateVisibility4 runs for a full redraw, or for a context delta
      // with an all, weather or light change.
      if (this.active) {
         DirtyFlags2 flags = (DirtyFlags2)e.data;
         WeatherChangeFlags contextChange = flags.contextDelta;
         if (!flags.all) {
            if (contextChange == null) {
               return;
            }

            if (!contextChange.allChanged && !contextChange.weatherChanged && !contextChange.lightChanged) {
               return;
            }
         }

         this.updateVisibility4();
      }
   }

   public final void updateVisibility4() {
      WeatherConditions weatherForecast = this.getStage3().weather.current.sky;
      // computeOvercastBlend is called twice: once for the fade scale and once for the visibility
      // test.
      float overcastAlpha = weatherForecast.computeOvercastBlend();
      this.scale = overcastAlpha;
      float cloudScale = weatherForecast.computeOvercastBlend();
      CloudSheetRenderer icon = this.cloudIcon;
      boolean isClear = cloudScale == 0.0F;
      // Shows only when this layer is visible and the blend is nonzero. With zero blend, the
      // background strip is dropped instead of requesting a layout.
      boolean isVisible = this.isVisible() && !(cloudScale == 0.0F);
      icon.setVisible(isVisible);
      if (!isClear) {
         this.invalidateLayout();
      } else {
         int index = -1;
         DisplayUtil.attachChild(this, this.cloudBackground, false, index);
      }
   }
}
