/*
 * Loads the water wave animation for a Sprite as a composite task. doInit adds a child
 * ThreadSwitchTask bound to the main engine and built through SceneHolder, and doStart posts work
 * to the sprite's thread controller. On success, doFinish takes the path of animTask's location
 * and starts 64 frame texture loads into the sprite's snapshot. sprite.updateFromLandscape runs
 * whether or not loading succeeded.
 */
package unnamed;

import rs.core.MpLoggerKt;
import rs.lib.mp.pixi.MpTextureManager;

import yo.lib.mp.model.appdata.AppdataServer;

public final class WaterAnimationLoadTask extends CompositeTask {
   public final Sprite sprite;
   public final String waterUrl;
   public final String appdataPath;
   public ZipDownloadTask resolver;
   public ZipDownloadTask animTask;

   public WaterAnimationLoadTask(Sprite sprite) {
      this.sprite = sprite;
      // Server URL followed by "/water"; appdataPath holds the matching local path.
      this.waterUrl = StringUtil.concat(AppdataServer.INSTANCE.getServerUrl(null), "/water");
      this.appdataPath = "appdata/water";
   }

   @Override
   public final void doStart() {
      super.doStart();
      // Posted to the sprite's own thread controller, after the base start logic runs.
      this.sprite.getThreadController().post(new ActionInvoker3(this, 0));
   }

   @Override
   public final void doInit() {
      // reading the field makes sure RuntimeFlags is initialized first
      int flags = RuntimeFlags.flags;
      ThreadBoundObject controller = EngineLocator.main();
      LoadTaskProvider dispatcher = new SceneHolder(this, 17)::buildTask;
      this.add(new ThreadSwitchTask(controller, dispatcher));
   }

   @Override
   public final void doFinish(PendingResponse rc) {
      boolean success = this.isSuccess();
      Sprite sprite = this.sprite;
      if (success) {
         ZipDownloadTask task = this.animTask;
         // A successful finish requires animTask to have been assigned; otherwise
         // throwUninitialized is called.
         if (task == null) {
            AppUtilsKt.throwUninitialized("animTask");
            throw null;
         }

         String path = task.getTaskLocation().path;
         MpLoggerKt.log("WaterLayer.loadGeoWavesAnimationData(" + path + ")");
         LandscapeView2 host = sprite.host;
         // A disposed host skips frame loading, but the sprite update and base finish below still
         // run.
         if (!host.disposed) {
            SceneSnapshot animation = sprite.snapshot;
            Renderer2 renderer = host.getContext().renderer;
            // version is set to 64, the same number as the frames queued below.
            animation.version = 64;
            for (int i = 0; i < 64; i++) {
               MpTextureManager manager = renderer.getTextureManager();
               // A path "p" yields "p/anim0.png" through "p/anim63.png".
               String framePath = new StringBuilder(path).append("/anim").append(i).append(".png").toString();
               TextureHolder frameTask = manager.loadTexture(manager.context, framePath, 34);
               frameTask.setOnFinishCallbackFun(new FrameLoadCallback(18, frameTask, animation));
               // The slot holds the pending texture task at once; the callback receives the same
               // task and snapshot for when it finishes.
               animation.layers[i] = frameTask;
            }
         }
      }

      sprite.updateFromLandscape();
      // Called last, so the sprite is updated before the composite task reports its finish.
      super.doFinish(rc);
   }
}
