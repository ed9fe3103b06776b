/*
 * Thin handle on a native Spine bone. The pointer and renderer hash are fixed at construction, and
 * isNull is computed once from whether the pointer is 0. Every other getter and setter goes to the
 * native bridge on each call and nothing is cached here, so reads such as getWorldX reflect the
 * native state at that moment. Scale is read as one value through getScale but written per axis
 * through setScaleX and setScaleY.
 */
package rs.lib.mp.spine;

import rs.lib.android.RsAndroidNativeSpine;

import unnamed.NativeImageLoader;

public final class SpineBone {
   private final boolean isNull;
   private final long cptr;
   private final int rendererHash;

   public SpineBone(long cptr, int rendererHash) {
      this.cptr = cptr;
      this.rendererHash = rendererHash;
      // Because cptr is final, this flag cannot go stale.
      this.isNull = this.cptr == 0L;
   }

   public final long getCptr() {
      return this.cptr;
   }

   public final int getRendererHash() {
      return this.rendererHash;
   }

   /**
    * Returns one float from the native side, while writes go per axis; native code decides what
    * this single value reports.
    */
   public final float getScale() {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.boneGetScale(this.cptr);
   }

   public final float getWorldX() {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.boneGetWorldX(this.cptr);
   }

   public final float getWorldY() {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.boneGetWorldY(this.cptr);
   }

   public final float getX() {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.boneGetX(this.cptr);
   }

   public final float getY() {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.boneGetY(this.cptr);
   }

   public final boolean isActive() {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE.boneIsActive(this.cptr);
   }

   public final boolean isNull() {
      return this.isNull;
   }

   /**
    * Written straight to the native bone; isActive reads it back from there rather than from a
    * local field.
    */
   public final void setActive(boolean isActive) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.boneSetActive(this.cptr, isActive);
   }

   public final void setScaleX(float scaleX) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.boneSetScaleX(this.cptr, scaleX);
   }

   public final void setScaleY(float scaleY) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.boneSetScaleY(this.cptr, scaleY);
   }

   public final void setWorldX(float worldX) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.boneSetWorldX(this.cptr, worldX);
   }

   public final void setWorldY(float worldY) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.boneSetWorldY(this.cptr, worldY);
   }

   public final void setX(float x) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.boneSetX(this.cptr, x);
   }

   public final void setY(float y) {
      NativeImageLoader.getInstance().getClass();
      RsAndroidNativeSpine.INSTANCE.boneSetY(this.cptr, y);
   }
}
