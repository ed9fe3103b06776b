/*
 * Builds one native Spine skeleton instance for a manager, as a task. doStart chooses between two
 * native calls: when both atlasData and skeletonsData are null it builds from cached data by path,
 * otherwise it also passes the raw bytes. Both calls receive the renderer's hash code, the
 * manager's native pointer and the cptr array, and the handle they return is kept for
 * getSkeletonHandle. done() is called right after the native call, so the task finishes within
 * doStart.
 */
package rs.lib.mp.spine;

import rs.lib.android.RsAndroidNativeSpine;

import unnamed.NativeImageLoader;
import unnamed.SpineNativeBridge;
import unnamed.Task4;

public final class BuildSkeletonInstanceTask extends Task4 {
   private final RsSpineManager spineManager;
   private final String atlasPath;
   private final String[] skelPaths;
   private final byte[] atlasData;
   private final byte[][] skeletonsData;
   /**
    * Holds -1 until doStart stores the handle that the native call returns.
    */
   private int skeletonHandle = -1;
   /**
    * Three longs, all zero at first; this array is passed to the native call, and getCptr returns
    * the same array.
    */
   private final long[] cptr = new long[]{0L, 0L, 0L};

   public BuildSkeletonInstanceTask(RsSpineManager spineManager, String atlasPath, String[] skelPaths, byte[] atlasData, byte[][] skeletonsData) {
      super();
      this.spineManager = spineManager;
      this.atlasPath = atlasPath;
      this.skelPaths = skelPaths;
      this.atlasData = atlasData;
      this.skeletonsData = skeletonsData;
   }

   @Override
   public void doStart() {
      SpineNativeBridge spine = RsAndroidNativeSpine.INSTANCE;
      // Only both being null selects the cache path; if just one of them is null, addSkeleton
      // still runs and receives that null.
      if (this.atlasData == null && this.skeletonsData == null) {
         NativeImageLoader.getInstance().getClass();
         this.skeletonHandle = spine.createInstanceFromCache(this.spineManager.getRenderer().hashCode(), this.spineManager.getPointer(), this.atlasPath, this.skelPaths, this.cptr);
      } else {
         NativeImageLoader.getInstance().getClass();
         this.skeletonHandle = spine.addSkeleton(this.spineManager.getRenderer().hashCode(), this.spineManager.getPointer(), this.atlasPath, this.skelPaths, this.atlasData, this.skeletonsData, this.cptr);
      }

      this.done();
   }

   public final byte[] getAtlasData() {
      return this.atlasData;
   }

   public final String getAtlasPath() {
      return this.atlasPath;
   }

   public final long[] getCptr() {
      return this.cptr;
   }

   public final String[] getSkelPaths() {
      return this.skelPaths;
   }

   public final int getSkeletonHandle() {
      return this.skeletonHandle;
   }

   public final byte[][] getSkeletonsData() {
      return this.skeletonsData;
   }

   public final RsSpineManager getSpineManager() {
      return this.spineManager;
   }

   public final void setSkeletonHandle(int skeletonHandle) {
      this.skeletonHandle = skeletonHandle;
   }
}
