/*
 * Reference-counts Spine load tasks per atlas-and-skeletons hash so loads of the same resources
 * share one owner task. Each entry pairs a counter with the task registered first for that hash.
 * addTask raises the counter. removeTask lowers it, and when the owner failed and holds the last
 * count it frees the owner's texture and native skeleton and drops the entry. dispose frees the
 * resources of every entry and reports any whose counter is not zero.
 */
package rs.lib.mp.spine;

import unnamed.CrashlyticsReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import rs.lib.android.RsAndroidNativeSpine;

import unnamed.AssertUtils;
import unnamed.ArrayUtil;
import unnamed.CrashReporter;
import unnamed.DebugLog;
import unnamed.MapFactory;
import unnamed.Metrics;
import unnamed.NativeImageLoader;
import unnamed.ObjectPair2;
import unnamed.ProfileInstallerCallback;
import unnamed.Registry;
import unnamed.ThrowHelpers;

public final class SpineObjectRepo {
   private final RsSpineManager spineManager;
   // hash -> (usage counter, task that owns the loaded resources)
   private Map<String, ObjectPair2> loadTasks;
   public static final boolean DISPOSE_LAST_TASK = false;
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   public SpineObjectRepo(RsSpineManager spineManager) {
      spineManager.getClass();
      this.spineManager = spineManager;
      this.loadTasks = new LinkedHashMap<>();
   }

   /**
    * Cancels a running task, disposes its texture and frees its native skeleton. The handle is
    * reset to -1 so a later call does not free it twice.
    */
   private final void disposeTask(SpineObjectLoadTask task) {
      if (task.isRunning()) {
         task.cancel();
      }

      Metrics texture = task.getTextureTask().texture;
      if (texture != null) {
         texture.dispose();
         task.getTextureTask().texture = null;
      }

      if (task.getSkeletonHandle() != -1) {
         NativeImageLoader.getInstance();
         int handle = task.getSkeletonHandle();
         int rendererHash = this.spineManager.getRenderer().hashCode();
         boolean glEnabled = this.spineManager.getRenderer().isGlEnabled();
         RsAndroidNativeSpine.INSTANCE.freeSkeleton(handle, rendererHash, glEnabled);
         task.setSkeletonHandle(-1);
      }

   }

   /**
    * The first add for a hash stores (1, task). A second add with a different task stores (2,
    * first task), so the owner never changes while the entry exists.
    */
   public final void addTask(String hash, SpineObjectLoadTask task) {
      hash.getClass();
      task.getClass();
      Map<String, ObjectPair2> loadTasks = this.loadTasks;
      ObjectPair2 p = loadTasks.get(hash);
      ObjectPair2 p1;
      if (p != null) {
         p1 = new ObjectPair2(Integer.valueOf(((Number)p.first).intValue() + 1), p.second);
      } else {
         p1 = new ObjectPair2(Integer.valueOf(1), task);
      }

      loadTasks.put(hash, p1);
   }

   public final void dispose() {
      // Iterates a copy of the map so changes to loadTasks made during disposal do not disturb the
      // loop.
      for (Map.Entry entry : (Set<Map.Entry>) MapFactory.copyMap(this.loadTasks).entrySet()) {
         String hash = (String)entry.getKey();
         int counter = ((Number)((ObjectPair2)entry.getValue()).first).intValue();
         SpineObjectLoadTask task = (SpineObjectLoadTask)((ObjectPair2)entry.getValue()).second;
         // A non-zero counter means loads still hold the entry; the hash, folder and paths are
         // attached to crash reports before the failure is logged.
         if (counter != 0) {
            CrashlyticsReporter.setCustomKey("hash", hash);
            CrashlyticsReporter.setCustomKeyInt(counter, "counter");
            CrashlyticsReporter.setCustomKey("task.folder", ((SpineObjectLoadTask)((ObjectPair2)entry.getValue()).second).getFolder());
            CrashlyticsReporter.setCustomKey("texturePath", ((SpineObjectLoadTask)((ObjectPair2)entry.getValue()).second).getTexturePath());
            CrashlyticsReporter.setCustomKey("skelPaths", ArrayUtil.joinToString(((SpineObjectLoadTask)((ObjectPair2)entry.getValue()).second).getSkelPaths(), null, null, 63));
            DebugLog.fail("counter is not 0");
         }

         // Entries are disposed but not removed from the map here.
         this.disposeTask(task);
      }

   }

   public final SpineObjectLoadTask findSpineObjectTask(String hash) {
      hash.getClass();
      ObjectPair2 p = this.loadTasks.get(hash);
      if (p != null) {
         return (SpineObjectLoadTask)p.second;
      } else {
         return null;
      }
   }

   public final RsSpineManager getSpineManager() {
      return this.spineManager;
   }

   /**
    * Owner failed with counter 1: resources are disposed and the entry is removed. Owner failed
    * with counter 0 or less: it is logged and nothing changes. Otherwise the counter drops by one,
    * e.g. (3, t) becomes (2, t). A successful owner at 1 becomes (0, t) and keeps its resources.
    * An unknown hash throws.
    */
   public final void removeTask(String hash) {
      hash.getClass();
      Object value = this.loadTasks.get(hash);
      if (value != null) {
         ObjectPair2 pair = (ObjectPair2)value;
         Object task = pair.second;
         Object counter = pair.first;
         if (!((SpineObjectLoadTask)task).isSuccess()) {
            if (((Number)counter).intValue() == 1) {
               this.disposeTask((SpineObjectLoadTask)task);
               this.loadTasks.remove(hash);
               return;
            }

            if (((Number)counter).intValue() <= 1) {
               AssertUtils.logUnexpected(counter, "unexpected p.first=");
               return;
            }
         }

         Number number = (Number)counter;
         if (number.intValue() <= 0) {
            AssertUtils.logUnexpected(counter, "unexpected counter=");
         } else {
            ObjectPair2 p1 = new ObjectPair2(number.intValue() - 1, task);
            this.loadTasks.put(hash, p1);
         }
      } else {
         CrashlyticsReporter.setCustomKey("hash", hash);
         ThrowHelpers.throwIllegalState("pair is null");
      }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
