/*
 * Shows a country flag on a pole in the landscape and tints it to the current sky.
 * createPreloadTask picks the flag for the location, or none in excluded regions, and starts a
 * delayed texture load. onAttachShallow builds a grey border bar and the waving flag from that
 * texture and subscribes to location changes. onLandscapeUpdate then recolours the flag. On the
 * national day the flag is also slid up by a ticker-driven slider. onDetachHook unsubscribes and
 * removes the flag, and onDispose frees the texture and cancels the load. renderer, loadTask and
 * flagAnimation are shared by these steps.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class FlagPreloadNode extends BaseScene {
   /**
    * Height of the flag image in dp, not the pole height returned by getFlagHeightPx.
    */
   public float flagHeightDp = 40.0F;
   public TrackHolder loadTask;
   public String flagCode;
   public FlagRenderer renderer;
   public final float borderWidth = 2.5F;
   public final int borderColor = 11184810;
   public final float colorMix = 0.25F;
   /**
    * Scratch buffer that applyColorTransform refills with sky colours on each recolour.
    */
   public final float[] colorTransform = Constants2.newColorTransform(0.0F, 3);
   public SliderState flagAnimation;
   public float scale;
   public final EventDispatcher2 updateListener;

   public FlagPreloadNode() {
      super("flag2", 2);
      this.setDistance(260.0F);
      this.updateListener = new EventDispatcher2(this, 22);
   }

   /**
    * Pole height in pixels, from the node's vector Y times the dpi scale: vector Y 100 at dpi
    * scale 2.5 gives 250.
    */
   public final int getFlagHeightPx() {
      float dpiScale = this.getStage().getScaleProvider().getDpiScale();
      return (int)(this.getVectorY() * dpiScale);
   }

   public final int getBorderOffsetPx() {
      float dpiScale = this.getStage().getScaleProvider().getDpiScale();
      return (int)(this.scale * dpiScale);
   }

   /**
    * Recolours only when a flag is shown and the change touches all, weather or light flags.
    */
   @Override
   public final void onLandscapeUpdate(WeatherChangeFlags flags) {
      // Skips the recolour when no flag is built or when the change touches none of all, weather
      // or light.
      if (this.renderer == null || !flags.allChanged && !flags.weatherChanged && !flags.lightChanged) {
         return;
      }

      this.applyColorTransform();
   }

   /**
    * True when the location's country code or any of its listed region ids matches;
    * createPreloadTask then loads no flag.
    */
   public final boolean isExcludedRegion() {
      LocationInfo location = this.getContext2().model.location.getLocation();
      return Checks.equalsNullSafe(location.getCountryCode(), "130758")
         || Checks.equalsNullSafe(location.getRegionId(), "703883")
         || Checks.equalsNullSafe(location.getRegionId(), "694422")
         || Checks.equalsNullSafe(location.getRegionId(), "702657")
         || Checks.equalsNullSafe(location.getRegionId(), "709716")
         || Checks.equalsNullSafe(location.getRegionId(), "687699")
         || Checks.equalsNullSafe(location.getRegionId(), "706442");
   }

   public final void addFlagImage(Metrics atlas) {
      GroupActor container = this.getContainer2();
      float dpiScale = this.getStage().getScaleProvider().getDpiScale();
      BoundedShape border = new BoundedShape();
      // The bar hangs upward from the border offset: with pole 250 px and offset 5 px it starts at
      // y = -245 and is 245 px tall.
      border.setY((float)this.getBorderOffsetPx() - this.getFlagHeightPx());
      border.setSize(this.borderWidth * dpiScale, (float)this.getFlagHeightPx() - this.getBorderOffsetPx());
      border.setColor(this.borderColor);
      container.addChild(border);
      int flagHeight = (int)(this.flagHeightDp * dpiScale);
      // Keeps the atlas aspect ratio; the int product is divided as a float, so a 256x128 atlas at
      // height 100 gives width 200.
      int flagWidth = (int)((float)(atlas.width * flagHeight) / atlas.height);
      float contextScale = this.getContext2().scale;
      FlagRenderer flag = new FlagRenderer(atlas);
      flag.setY((float)this.getBorderOffsetPx() - this.getFlagHeightPx());
      float width = flagWidth;
      // Vertices are recomputed natively only when the limits change, and the result is written
      // into the renderer's own buffers.
      if (flag.limitA != width || flag.limitB != flagHeight) {
         flag.limitA = width;
         flag.limitB = flagHeight;
         FlagSimulation simulation = NativeImageLoader.getInstance();
         float limitWidth = flag.limitA;
         float limitHeight = flag.limitB;
         float[] vertices = flag.bufferE;
         short[] samples = flag.sampleBuffer;
         simulation.flagUpdateVertices(limitWidth, limitHeight, flag.bufferA, vertices, samples);
      }

      flag.scale = contextScale;
      container.addChild(flag);
      this.renderer = flag;
      this.applyColorTransform();
      // On the location's national day (calendar event 5) with a valid context, the flag starts
      // at full height below and is animated up by the slider listening on the host signal.
      if (this.getContext2().model.day.isWeatherType(5) && this.getContext2().valid) {
         // The slider starts at the full pole height and moves toward zero, matching the renderer
         // placed at that height below.
         SliderState flagAnimation = new SliderState(this);
         flagAnimation.isDragging = true;
         flagAnimation.position = this.getFlagHeightPx();
         DisplayObject renderer = this.renderer;
         if (renderer != null) {
            renderer.setY(this.getFlagHeightPx());
            this.getContext2().host.ticker.onTick.addListener(flagAnimation.callback);
            this.flagAnimation = flagAnimation;
            return;
         }

         // Reached only if renderer is null, which cannot follow the assignment just above.
         Preconditions2.fail("Required value was null.");
      }
   }

   public final TrackHolder createFlagLoadTask(String flagPath) {
      // Loads "flag/256/<code>.png" from the host with priority 4.
      String jpgPath = StringConcat.concat("flag/256/", flagPath, ".png");
      TrackHolder task = new TrackHolder(this.getContext2().host, jpgPath, 604800000L);
      task.priority = 4;
      Signal onStartSignal = task.onStartSignal;
      TaskStartCallback startCallback = new TaskStartCallback(15, this, task);
      onStartSignal.add(startCallback);
      // addOnce makes the finish handler run a single time per task.
      task.onFinishSignal.addOnce(new EventHandler3(task, 1, this, flagPath));
      return task;
   }

   public final void removeFlag() {
      if (this.renderer == null) {
         // Callers must check renderer first; onDetachHook does.
         Preconditions2.fail("myFlag is null");
      } else {
         SliderState animation = this.flagAnimation;
         if (animation != null) {
            // The tick listener is removed only while the slide is still running, so a finished
            // slide is not unsubscribed twice.
            if (animation.isDragging) {
               animation.isDragging = false;
               Signal signal = animation.host.getContext2().host.ticker.onTick;
               EventDispatcher2 callback = animation.callback;
               signal.removeListener(callback);
            }

            this.flagAnimation = null;
         }

         // Removes the border bar along with the flag, so addFlagImage can rebuild both from
         // scratch.
         this.getContainer2().removeChildren();
         this.renderer = null;
         this.flagCode = null;
      }
   }

   /**
    * Starts from white mixed at colorMix 0.25, then multiplies in the sky colours at this node's
    * distance, writing into the node's display object. Both renderer and that object must exist.
    */
   public final void applyColorTransform() {
      float contextScale = this.getContext2().scale;
      FlagRenderer flag = this.renderer;
      if (flag != null) {
         DisplayObject target = this.dob;
         if (target != null) {
            flag.scale = contextScale;
            float[] transform = target.requestColorTransform();
            Constants2.setScaledColor(transform, this.colorMix, 16777215);
            LandscapeContext context = this.getContext2();
            LandscapeContext.fillSkyColors$default(context, this.colorTransform, this.getDistance2(), null, 12);
            Constants2.multiplyRgba(transform, this.colorTransform, transform);
            target.applyColorTransform();
         } else {
            Preconditions2.fail("Required value was null.");
         }
      } else {
         Preconditions2.fail("Required value was null.");
      }
   }

   @Override
   public final void onAttachShallow() {
      MpLoggerKt.log("doAttach(), this=" + this);
      TrackHolder task = this.loadTask;
      // If the texture is not loaded yet, or failed, nothing is drawn on this attach.
      if (task != null && task.isSuccess()) {
         Metrics atlas = task.getTexture();
         this.addFlagImage(atlas);
      }

      this.getContext2().model.location.changeEvents.addListener(this.updateListener);
   }

   @Override
   public final Task4 createPreloadTask() {
      // A null preload task means this node shows no flag here.
      if (this.isExcludedRegion()) {
         return null;
      }

      MpLoggerKt.log("doCreatePreloadTask(), this=" + this);
      LocationInfo location = this.getContext2().model.location.getLocation();
      // Countries with no entry in the table fall back to the "us" flag.
      String code = (String)FlagCodes.byLocation.get(location.getCountryCode());
      if (code == null) {
         code = "us";
      }

      this.flagCode = code;
      TrackHolder task = this.loadTask = this.createFlagLoadTask(code);
      // The load is wrapped in a 500 ms delay task that also waits for its target task.
      PreloadDelayTask delayTask = new PreloadDelayTask(500L, task);
      delayTask.waitForTarget = true;
      return delayTask;
   }

   @Override
   public final void onDetachHook() {
      MpLoggerKt.log("doDetach(), this=" + this);
      this.getContext2().model.location.changeEvents.unsubscribe(this.updateListener);
      // Guarded because removeFlag fails when no flag exists.
      if (this.renderer != null) {
         this.removeFlag();
      }
   }

   @Override
   public final void onDispose() {
      MpLoggerKt.log("doDispose(), this=" + this);
      // The texture is disposed before the task is cancelled, and the task reference is dropped so
      // a later dispose does nothing.
      TrackHolder task = this.loadTask;
      if (task != null) {
         Metrics atlas = task.getTexture();
         if (atlas != null) {
            atlas.dispose();
         }

         task.cancel();
         this.loadTask = null;
      }
   }
}
