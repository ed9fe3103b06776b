/*
 * Wraps a native Spine skeleton pointer and forwards each operation to RsAndroidNativeSpine,
 * calling NativeImageLoader.getInstance() before each native call. A zero pointer means no
 * skeleton is attached; setCptr supplies it after loading. Bone and skin lookups wrap the returned
 * pointer and give null when the native side returns zero.
 */
package rs.lib.mp.spine;

import unnamed.StringConcat;

import unnamed.Checks;
import rs.core.MpLoggerKt;
import rs.lib.android.RsAndroidNativeSpine;

import unnamed.Assert;
import unnamed.NativeImageLoader;
import unnamed.ThrowHelpers;

public final class SpineSkeleton {
   /**
    * Passed to each SpineBone created by findBone.
    */
   private final int rendererHash;
   /**
    * Zero until setCptr is called; isNull tests this value.
    */
   private long cptr;

   public SpineSkeleton(int rendererHash) {
      this.rendererHash = rendererHash;
   }

   public final SpineBone findBone(String name) {
      name.getClass();
      NativeImageLoader.getInstance();
      long cptr = RsAndroidNativeSpine.INSTANCE.skeletonFindBone(this.cptr, name);
      if (cptr == 0L) {
         return null;
      } else {
         return new SpineBone(cptr, this.rendererHash);
      }
   }

   public final SpineSkin findSkin(String name) {
      name.getClass();
      NativeImageLoader.getInstance();
      long skinCptr = RsAndroidNativeSpine.INSTANCE.skeletonFindSkin(this.cptr, name);
      if (skinCptr == 0L) {
         return null;
      } else {
         return new SpineSkin(skinCptr, name);
      }
   }

   public final long getCptr() {
      return this.cptr;
   }

   public final int getRendererHash() {
      return this.rendererHash;
   }

   /**
    * Returns an empty string when there is no skeleton or the native side reports no skin.
    */
   public final String getSkin() {
      if (!this.isNull()) {
         NativeImageLoader.getInstance();
         String skin = RsAndroidNativeSpine.INSTANCE.skeletonGetSkin(this.cptr);
         if (skin != null) {
            return skin;
         }
      }
      return "";
   }

   public final String getSlotAt(int index) {
      long[] indices = new long[this.getSlotCount()];
      NativeImageLoader.getInstance();
      return RsAndroidNativeSpine.INSTANCE.skeletonGetSlotAt(this.cptr, index);
   }

   public final int getSlotCount() {
      NativeImageLoader.getInstance();
      return RsAndroidNativeSpine.INSTANCE.skeletonGetSlotCount(this.cptr);
   }

   public final boolean hasSlot(String id) {
      id.getClass();
      NativeImageLoader.getInstance();
      return RsAndroidNativeSpine.INSTANCE.skeletonHasSlot(this.cptr, id);
   }

   public final boolean isNull() {
      return this.cptr == 0L;
   }

   /**
    * Throws an IllegalStateException naming the skin when findSkin returns null.
    */
   public final SpineSkin requireSkin(String name) {
      name.getClass();
      SpineSkin skin = this.findSkin(name);
      if (skin != null) {
         return skin;
      } else {
         Checks.throwIllegalState(StringConcat.concat("skin ", name, " not found"));
         return null;
      }
   }

   public final void setAttachment(String slotName, String attachmentName) {
      slotName.getClass();
      attachmentName.getClass();
      NativeImageLoader.getInstance();
      RsAndroidNativeSpine.INSTANCE.skeletonSetAttachment(this.cptr, slotName, attachmentName);
   }

   public final void setCptr(long cptr) {
      this.cptr = cptr;
   }

   public final void setScaleX(float value) {
      NativeImageLoader.getInstance();
      RsAndroidNativeSpine.INSTANCE.skeletonSetScaleX(this.cptr, value);
   }

   public final void setScaleY(float value) {
      NativeImageLoader.getInstance();
      RsAndroidNativeSpine.INSTANCE.skeletonSetScaleY(this.cptr, value);
   }

   /**
    * The name "current" is only logged, then applied like any other name. An empty name clears the
    * skin through the SpineSkin overload. A zero pointer throws an IllegalStateException.
    */
   public final void setSkin(String name) {
      name.getClass();
      if (name.equals("current")) {
         MpLoggerKt.severe("unexpected skin \"current\"");
      }

      if (!this.isNull()) {
         // An empty name clears the skin
         if (name.length() == 0) {
            this.setSkin((SpineSkin)null);
            return;
         }

         NativeImageLoader.getInstance();
         RsAndroidNativeSpine.INSTANCE.skeletonSetSkin(this.cptr, name);
      } else {
         ThrowHelpers.throwIllegalState("Check failed.");
      }
   }

   public final void setToSetupPose() {
      NativeImageLoader.getInstance();
      RsAndroidNativeSpine.INSTANCE.skeletonSetToSetupPose(this.cptr);
   }

   /**
    * A null skin is sent to the native side as pointer 0. Calling this without a skeleton throws
    * an IllegalStateException.
    */
   public final void setSkin(SpineSkin skin) {
      if (!this.isNull()) {
         NativeImageLoader.getInstance();
         long cptr = this.cptr;
         long skinCptr;
         if (skin != null) {
            skinCptr = skin.getCptr();
         } else {
            skinCptr = 0L;
         }

         RsAndroidNativeSpine.INSTANCE.skeletonSetSkinObj(cptr, skinCptr);
      } else {
         ThrowHelpers.throwIllegalState("Check failed.");
      }

   }
}
