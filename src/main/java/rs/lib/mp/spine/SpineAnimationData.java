/*
 * Wraps native Spine animation mix data behind a pointer. cptr starts at 0, so isNull is true
 * until setCptr supplies a pointer. Each other method passes cptr straight to the native bridge;
 * rendererHash is stored but none of these methods pass it on.
 */
package rs.lib.mp.spine;

import rs.lib.android.RsAndroidNativeSpine;

import unnamed.NativeImageLoader;

public final class SpineAnimationData {
   private final int rendererHash;
   private long cptr;

   public SpineAnimationData(int rendererHash) {
      this.rendererHash = rendererHash;
   }

   public final void addEvent(String fromAnimation, int intValue, String toAnimation) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animDataAddEvent(this.cptr, fromAnimation, intValue, toAnimation);
   }

   public final long getCptr() {
      return this.cptr;
   }

   public final int getRendererHash() {
      return this.rendererHash;
   }

   public final boolean hasEvent(String fromAnimation, int intValue, String toAnimation) {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.animDataHasEvent(this.cptr, fromAnimation, intValue, toAnimation);
   }

   public final boolean isNull() {
      return this.cptr == 0L;
   }

   public final void setCptr(long cptr) {
      this.cptr = cptr;
   }

   public final void setDefaultMix(float defaultMix) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animDataSetDefaultMix(this.cptr, defaultMix);
   }

   /**
    * The duration is in seconds and applies to the pair fromAnimation to toAnimation as passed;
    * setDefaultMix sets a separate value through its own native call.
    */
   public final void setMix(String fromAnimation, String toAnimation, float durationSeconds) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.animDataSetMix(this.cptr, fromAnimation, toAnimation, durationSeconds);
   }
}
