/*
 * Owns one native Spine manager, which the constructor creates from the renderer's name and which
 * is then addressed by pointer. Its SpineObjectRepo is built around this manager and is disposed
 * before the native manager is destroyed.
 */
package rs.lib.mp.spine;

import rs.lib.android.RsAndroidNativeSpine;

import unnamed.NativeImageLoader;
import unnamed.NumberFormats;
import unnamed.Renderer2;
import unnamed.SwitchSupplier2;
import unnamed.UnitValue;
import unnamed.EngineLocator;

public final class RsSpineManager {
   private final Renderer2 renderer;
   private final long pointer;
   private final SpineObjectRepo spineObjectRepo;
   private boolean isDisposed;

   public RsSpineManager(Renderer2 renderer) {
      super();
      this.renderer = renderer;
      NativeImageLoader.getInstance().getClass();
      this.pointer = RsAndroidNativeSpine.INSTANCE.createSpineManager(renderer.name);
      this.spineObjectRepo = new SpineObjectRepo(this);
   }

   /**
    * Always throws IllegalStateException and never returns a value.
    */
   public static UnitValue failConsistency() {
      return dispose$lambda$0();
   }

   private static final UnitValue dispose$lambda$0() {
      throw new IllegalStateException("DEFERRED 500 ms. SpineManager consistency failed");
   }

   public final void dispose() {
      // The flag is set before the repo is disposed, so code that runs during that disposal
      // already sees isDisposed as true.
      this.isDisposed = true;
      this.spineObjectRepo.dispose();
      final long pointer = this.pointer;
      // The consistency check runs after the repo is disposed and before destruction. A failed
      // check only posts a SwitchSupplier2 to EngineLocator.main() with a 500 ms delay, and the
      // native manager is destroyed either way.
      if (!NativeImageLoader.getInstance().checkConsistency(pointer)) {
         EngineLocator.main().postDelayed(new SwitchSupplier2(16), 500L);
      }

      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.destroySpineManager(pointer);
   }

   public final long getPointer() {
      return this.pointer;
   }

   public final Renderer2 getRenderer() {
      return this.renderer;
   }

   public final SpineObjectRepo getSpineObjectRepo() {
      return this.spineObjectRepo;
   }

   public final boolean isDisposed() {
      return this.isDisposed;
   }

   public final void setDisposed(boolean isDisposed) {
      this.isDisposed = isDisposed;
   }
}
