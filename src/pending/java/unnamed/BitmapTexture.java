package unnamed;

import rs.lib.android.RsAndroidNative;
import rs.lib.mp.pixi.MpTextureManager;

public final class BitmapTexture extends Metrics {
   public String path;
   public Callback6 resource;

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

      if (this.bitmap != null) {
         byte[] pixels = this.pixels;
         if (pixels != null) {
            this.upload(pixels);
            // Pixels are cleared after upload, so a repeat call with no pixels ends up in the
            // failure path.
            this.pixels = null;
            EngineLocator.main().post(new ActorIdleAction2(1, this));
            nativeLib.onTextureLoad(0, this.handle, this.width, this.height);
            return;
         }
      }

      // Path, name and resource are recorded for the crash report before the assertion fails.
      CrashReporter.setCustomKey("path", this.path);
      CrashReporter.setCustomKey("name", this.name);
      CrashReporter.setCustomKey("resource", String.valueOf(this.resource));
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
