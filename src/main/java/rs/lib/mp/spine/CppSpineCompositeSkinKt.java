/*
 * Gives package code the shared native Spine bridge, first calling
 * NativeImageLoader.getInstance(), as the other Spine wrappers do before each native call.
 */
package rs.lib.mp.spine;

import rs.lib.android.RsAndroidNativeSpine;

import unnamed.NativeImageLoader;
import unnamed.SpineNativeBridge;

public final class CppSpineCompositeSkinKt {
   static final SpineNativeBridge getSpine() {
      NativeImageLoader.getInstance().getClass();
      return RsAndroidNativeSpine.INSTANCE;
   }
}
