package unnamed;

import rs.lib.android.RsAndroidNative;
import rs.lib.mp.pixi.MpTextureManager;

public final class BitmapTexture extends Metrics {
   public String path;
   public Callback6 resource;
   /**
    * The texture manager releases an auto-managed texture; description names it in reports;
    * transparent textures are filled with 0 where no pixels are.
    */
   public boolean autoManaged;
   public String description;
   public boolean transparent = true;
   /**
    * The native side's request: its texture handle, and whether it asked for the load; cancelled
    * when it gave the request up.
    */
   public int handle;
   public boolean loadRequested;
   public boolean cancelled;

   public final boolean isCancelled() {
      return this.cancelled;
   }

   public BitmapTexture(MpTextureManager manager, int id) {
      super(manager, id);
   }

   @Override
   public final void doLoad() {
      boolean cancelled = this.isCancelled();
      RsAndroidNative nativeLib = RsAndroidNative.INSTANCE;
      if (cancelled) {
         // A cancelled load still notifies the native side, so it does not wait on this handle.
         nativeLib.onTextureLoad(0, this.handle, this.width, this.height);
         return;
      }

      // Nothing happens until a load has been requested.
      if (!this.loadRequested) {
         return;
      }

      if (this.source != null) {
         byte[] pixels = this.pixelData;
         if (pixels != null) {
            this.upload(pixels);
            // Pixels are cleared after upload, so a repeat call with no pixels ends up in the
            // failure path.
            this.pixelData = null;
            EngineLocator.main().post(new ActorIdleAction2(1, this));
            nativeLib.onTextureLoad(0, this.handle, this.width, this.height);
            return;
         }
      }

      // Path, name and resource are recorded for the crash report before the assertion fails.
      CrashlyticsReporter.setCustomKey("path", this.path);
      CrashlyticsReporter.setCustomKey("name", this.name);
      CrashlyticsReporter.setCustomKey("resource", String.valueOf(this.resource));
      Checks.fail("bitmap is null");
   }

   @Override
   public final String toString() {
      String path = this.path;
      if (path == null) {
         // With no path set, the resource string is used, which may be "null".
         return String.valueOf(this.resource);
      }

      return path;
   }
}
