/*
 * Loads a Spine atlas, its skeleton files and a PNG texture, then builds a native skeleton
 * instance and fills a SpineObject with the resulting handle and pointers. Every load registers
 * under its atlas-and-skeletons hash in the manager's SpineObjectRepo. The first live task for a
 * hash reads the files itself. A later task either reuses a finished task's texture at once or
 * listens for that task's finish signal. The public call* methods forward to the private handlers.
 * On failure, doFinish releases the texture and native skeleton and drops the repo registration.
 */
package rs.lib.mp.spine;

import unnamed.CrashlyticsReporter;

import unnamed.StringConcat;

import java.util.ArrayList;

import rs.core.MpLoggerKt;
import rs.core.RsError;
import rs.lib.android.RsAndroidNativeSpine;

import unnamed.AppUtilsKt;
import unnamed.ArrayUtil;
import unnamed.AssertUtils;
import unnamed.CallbackDispatcher2;
import unnamed.CallbackScheduler;
import unnamed.CompositeTask;
import unnamed.CrashReporter;
import unnamed.DelayedCallbackQueue;
import unnamed.FileLoadTask;
import unnamed.Initializer;
import unnamed.Metrics;
import unnamed.NativeImageLoader;
import unnamed.PendingResponse;
import unnamed.ProfileInstallerCallback;
import unnamed.Registry;
import unnamed.Renderer2;
import unnamed.SceneStepTask;
import unnamed.SignalDispatcher;
import unnamed.StringsKt2;
import unnamed.Task4;
import unnamed.TextureHolder;
import unnamed.ThreadBoundObject;
import unnamed.ThrowHelpers;
import unnamed.UnitValue;
import unnamed.ValueHolder3;
import unnamed.ManualTask;
import unnamed.CommonHelpers;

public final class SpineObjectLoadTask extends CompositeTask {
   private final RsSpineManager spineManager;
   private String folder;
   private String atlasPath;
   private String[] skelPaths;
   private String texturePath;
   /**
    * Stays null until runInit sets it on the load path; doFinish reads the field directly because
    * getTextureTask throws while it is null.
    */
   public TextureHolder textureTask;
   /**
    * Set in handleSkeletonReady to true when no skeleton bytes were passed, which happens when the
    * texture came from another task with the same hash.
    */
   private boolean isCachedSkeletonLoad;
   /**
    * Repo key built once from atlasPath and skelPaths; the setters below do not rebuild it.
    */
   private final String hash;
   private SpineObject spineObject;
   /**
    * -1 means this task holds no native skeleton that doFinish would need to free.
    */
   private int skeletonHandle;

   public SpineObjectLoadTask(RsSpineManager spineManager, String folder, String atlasPath, String[] skelPaths) {
      super();
      spineManager.getClass();
      folder.getClass();
      atlasPath.getClass();
      skelPaths.getClass();
      this.spineManager = spineManager;
      this.folder = folder;
      this.atlasPath = atlasPath;
      this.skelPaths = skelPaths;
      // The texture path defaults to the atlas path, so atlasPath "tree" loads both "tree.atlas"
      // and "tree.png" in runInit.
      this.texturePath = atlasPath;
      this.hash = SpineObject.Companion.buildAtlasSkeletonsHash(atlasPath, kotlin.collections.ArraysKt.toList(skelPaths));
      this.skeletonHandle = -1;
   }

   /**
    * Uses a caller-supplied SpineObject and links it back to this task, so spineObjectDataReady
    * fills this object instead of creating a new one.
    */
   public SpineObjectLoadTask(RsSpineManager spineManager, String folder, String atlasPath, String[] skelPaths, SpineObject spineObject) {
      this(spineManager, folder, atlasPath, skelPaths);
      spineManager.getClass();
      folder.getClass();
      atlasPath.getClass();
      skelPaths.getClass();
      spineObject.getClass();
      this.spineObject = spineObject;
      spineObject.setLoadTask(this);
   }

   private static final UnitValue runInit(SpineObjectLoadTask task) {
      // The lookup runs before addTask, so it only sees a task registered earlier for the same
      // hash; addTask then raises the hash counter and keeps that earlier task as owner.
      SpineObjectLoadTask sharedTask = task.spineManager.getSpineObjectRepo().findSpineObjectTask(task.hash);
      task.spineManager.getSpineObjectRepo().addTask(task.hash, task);
      UnitValue finished = UnitValue.INSTANCE;

      // A cancelled earlier task is ignored, and this task falls through to a full load of its
      // own.
      if (sharedTask != null && !sharedTask.isCancelled()) {
         if (sharedTask.isFinished()) {
            Metrics external = sharedTask.getTextureTask().getTexture(); // Get texture from successful sharedTask
            // A disposed shared texture fails an assertion, and the method returns null instead of
            // the unit value.
            if (!external.isDisposed) {
               task.spineObjectDataReady((byte[][])null, (byte[])null, external); // Make a spine object from the successful sharedTask
               return finished;
            }
            AssertUtils.failWithMessage(external, "texture is disposed, ");
            return null;
         }
         // Task is in progress
         ManualTask waitTask = new ManualTask();
         task.add(waitTask);
         waitTask.start();
         SignalDispatcher onFinishSignal = sharedTask.onFinishSignal;
         // The listener carries the shared task, this task and the wait task, the same three
         // values handleSharedTaskDone takes.
         SceneStepTask listener = new SceneStepTask(sharedTask, 8, task, waitTask);
         onFinishSignal.getClass();
         onFinishSignal.addListener(listener);
         return finished;
      }

      // Archive entries are addressed as "archive:entry", folders as "folder/entry"; folder
      // "a.zip" with atlas "tree" gives "a.zip:tree.atlas".
      boolean isZip = StringsKt2.endsWith(task.folder, ".zip", false);
      String basePath = CommonHelpers.concatStrings(task.folder, isZip ? ":" : "/");
      CompositeTask compositeTask = new CompositeTask();
      String path = StringConcat.concat(basePath, task.atlasPath, ".atlas");
      // Child order matters to handleCompositeFinished: the atlas is child 0, the skeleton files
      // follow in skelPaths order, and the texture is added last.
      compositeTask.add(new FileLoadTask(path));
      String[] skelPaths = task.skelPaths;

      for (String skelPath : skelPaths) {
         String path1 = CommonHelpers.concat2(basePath, skelPath);
         compositeTask.add(new FileLoadTask(path1));
      }

      task.setTextureTask(task.getRenderer().getTextureManager().loadTexture(task.getRenderer(), StringConcat.concat(basePath, task.texturePath, ".png"), 12));
      compositeTask.add(task.getTextureTask());
      // The callback carries this task and the composite, the values handleCompositeDone passes
      // on.
      compositeTask.setOnFinishCallbackFun(new CallbackDispatcher2(23, task, compositeTask));
      task.add(compositeTask);
      compositeTask.start();
      return finished;
   }

   /**
    * Success passes null atlas and skeleton bytes, so the skeleton is built from the shared
    * texture alone and the wait child is released. Cancellation or an error on the shared task
    * cancels this task instead.
    */
   private static final UnitValue handleSharedTaskDone(SpineObjectLoadTask finishedTask, SpineObjectLoadTask owner, ManualTask waitTask, PendingResponse rs) {
      rs.getClass();
      if (!finishedTask.isCancelled() && finishedTask.getError() == null) {
         owner.spineObjectDataReady((byte[][])null, (byte[])null, finishedTask.getTextureTask().getTexture());
         waitTask.done();
      } else {
         owner.cancel();
      }

      return UnitValue.INSTANCE;
   }

   private static final UnitValue handleCompositeDone(SpineObjectLoadTask task, CompositeTask finished, PendingResponse rs) {
      rs.getClass();
      handleCompositeFinished(task, finished);
      return UnitValue.INSTANCE;
   }

   /**
    * Does nothing once the manager is disposed. A cancelled composite, or one reporting success
    * without being finished, cancels this task; the latter is also reported as an exception.
    */
   private static final void handleCompositeFinished(SpineObjectLoadTask task, CompositeTask finished) {
      if (!task.spineManager.isDisposed()) {
         if (finished.isCancelled()) {
            task.cancel();
         } else if (finished.isSuccess()) {
            if (!finished.isFinished()) {
               CrashlyticsReporter.logException(new IllegalStateException("Spine task is not finished"));
               task.cancel();
            } else if (task.getRenderer().getThreadController().isFlagSet()) {
               task.cancel();
            } else {
               // Child 0 is the atlas load, as added in runInit.
               Object child = finished.getChildren().get(0);
               child.getClass();
               byte[] atlasData = ((FileLoadTask) child).data;
               ArrayList skelDataList = new ArrayList();
               int i = 1;

               // Child i maps to skelPaths[i - 1] because the atlas takes index 0. The scan stops
               // at the end of the list or at the first child that is not a FileLoadTask.
               for (int n = finished.getChildren().size(); i < n && finished.getChildren().get(i) instanceof FileLoadTask; ++i) {
                  child = finished.getChildren().get(i);
                  child.getClass();
                  byte[] skelData = ((FileLoadTask) child).data;
                  if (skelData == null) {
                     MpLoggerKt.severe("[" + task.getRenderer().name + "] SpineLoadTask.doInit() Data read failed for: " + task.skelPaths[i - 1]);
                     task.cancel();
                     return;
                  }

                  // Files of 16 bytes or fewer are rejected: a 16-byte file cancels the task,
                  // while a 17-byte file is kept.
                  if (skelData.length <= 16) {
                     MpLoggerKt.severe("[" + task.getRenderer().name + "] SpineLoadTask.doInit() Data is too small for: " + task.skelPaths[i - 1]);
                     task.cancel();
                     return;
                  }

                  skelDataList.add(skelData);
               }

               // Both the texture and the atlas bytes must be present; a missing one throws an
               // IllegalStateException rather than cancelling.
               if (task.getTextureTask().texture != null) {
                  byte[][] dataArray = (byte[][]) skelDataList.toArray(new byte[0][]);
                  if (atlasData != null) {
                     task.spineObjectDataReady(dataArray, atlasData, task.getTextureTask().getTexture());
                  } else {
                     ThrowHelpers.throwIllegalState("Required value was null.");
                  }
               } else {
                  ThrowHelpers.throwIllegalState(CommonHelpers.concat2("texture is null, path=", task.texturePath));
               }

            }
         }
      }
   }

   public static UnitValue callRunInit(SpineObjectLoadTask task) {
      return runInit(task);
   }

   public static UnitValue callHandleSkeletonReady(ValueHolder3 objectHolder, SpineObjectLoadTask task, byte[][] skelData, PendingResponse rs) {
      return handleSkeletonReady(objectHolder, task, skelData, rs);
   }

   public static UnitValue callHandleCompositeDone(SpineObjectLoadTask task, CompositeTask finished, PendingResponse rs) {
      return handleCompositeDone(task, finished, rs);
   }

   public static UnitValue callHandleSharedTaskDone(SpineObjectLoadTask finishedTask, SpineObjectLoadTask owner, ManualTask waitTask, PendingResponse rs) {
      return handleSharedTaskDone(finishedTask, owner, waitTask, rs);
   }

   /**
    * Creates and links a SpineObject if none was supplied, then records the paths and texture on
    * it. It starts a BuildSkeletonInstanceTask with the raw bytes, which are null on the shared
    * path. The holder lets the finish callback reach the same object.
    */
   private final void spineObjectDataReady(byte[][] skelData, byte[] atlasData, Metrics texture) {
      ValueHolder3 objectHolder = new ValueHolder3();
      objectHolder.value = this.spineObject;
      if ((SpineObject)objectHolder.value == null) {
         objectHolder.value = new SpineObject(this.spineManager);
         ((SpineObject)objectHolder.value).setLoadTask(this);
         this.spineObject = (SpineObject)objectHolder.value;
      }

      SpineObject spineObject = (SpineObject)objectHolder.value;
      spineObject.setAtlasPath(this.atlasPath);
      spineObject.setSkeletonPaths(kotlin.collections.ArraysKt.toList(this.skelPaths));
      spineObject.setTexture(texture);
      // Building after the manager was disposed throws an IllegalStateException.
      if (this.spineManager.isDisposed()) {
         ThrowHelpers.throwIllegalState("Check failed.");
      } else {
         BuildSkeletonInstanceTask instanceTask = new BuildSkeletonInstanceTask(this.spineManager, this.atlasPath, this.skelPaths, atlasData, skelData);
         instanceTask.setOnFinishCallbackFun(new SceneStepTask(objectHolder, 7, this, skelData));
         instanceTask.start();
         this.add(instanceTask);
      }
   }

   /**
    * If the SpineObject was disposed while building, the new native skeleton is freed at once and
    * the handle is reset. The task then fails unless the instance task was cancelled. Otherwise
    * the handle and three native pointers are stored, index 0 for the skeleton, 1 for its state
    * and 2 for the state data, and the object is marked loaded.
    */
   private static final UnitValue handleSkeletonReady(ValueHolder3 objectHolder, SpineObjectLoadTask task, byte[][] skelData, PendingResponse rs) {
      rs.getClass();
      Task4 target = rs.requireTarget();
      target.getClass();
      BuildSkeletonInstanceTask instanceTask = (BuildSkeletonInstanceTask)target;
      if (((SpineObject)objectHolder.value).isDisposed()) {
         NativeImageLoader.getInstance();
         int handle = instanceTask.getSkeletonHandle();
         int rendererHash = task.getRenderer().hashCode();
         boolean glEnabled = task.getRenderer().isGlEnabled();
         RsAndroidNativeSpine.INSTANCE.freeSkeleton(handle, rendererHash, glEnabled);
         MpLoggerKt.log("SpineObjectLoadTask, finishing with error, spine object disposed, skel=" + task.skelPaths[0]);
         if (!instanceTask.isCancelled()) {
            task.errorFinish(new RsError("SpineObject disposed"));
         }

         task.skeletonHandle = -1;
      } else {
         // No skeleton data means the skeleton came from an already loaded task
         task.isCachedSkeletonLoad = skelData == null;
         task.skeletonHandle = instanceTask.getSkeletonHandle();
         ((SpineObject)objectHolder.value).setSkeletonHandle(instanceTask.getSkeletonHandle());
         ((SpineObject)objectHolder.value).getSkeleton().setCptr(instanceTask.getCptr()[0]);
         ((SpineObject)objectHolder.value).getState().setCptr(instanceTask.getCptr()[1]);
         ((SpineObject)objectHolder.value).getStateData().setCptr(instanceTask.getCptr()[2]);
         ((SpineObject)objectHolder.value).setLoaded(true);
      }

      return UnitValue.INSTANCE;
   }

   /**
    * Runs after the parent's finish. A failed task disposes its texture, frees its native skeleton
    * and lowers its repo registration. A successful task whose object is not loaded throws. In
    * both cases the SpineObject is unlinked from this task.
    */
   @Override
   public void doFinish(PendingResponse rs) {
      rs.getClass();
      super.doFinish(rs);
      if (!this.isSuccess()) {
         if (this.textureTask != null) {
            Metrics texture = this.getTextureTask().texture;
            if (texture != null) {
               texture.dispose();
            }

            this.getTextureTask().texture = null;
         }

         if (this.skeletonHandle != -1) {
            NativeImageLoader.getInstance();
            int handle = this.skeletonHandle;
            int rendererHash = this.spineManager.getRenderer().hashCode();
            boolean glEnabled = this.spineManager.getRenderer().isGlEnabled();
            RsAndroidNativeSpine.INSTANCE.freeSkeleton(handle, rendererHash, glEnabled);
            this.skeletonHandle = -1;
         }
      }

      SpineObject spineObject = this.spineObject;
      if (spineObject != null) {
         if (this.isSuccess() && !spineObject.isLoaded()) {
            ThrowHelpers.throwIllegalState("Spine object is not loaded, but task successful");
            return;
         }

         spineObject.setLoadTask((SpineObjectLoadTask)null);
      }

      if (!this.isSuccess()) {
         // removeTask lowers the hash counter and disposes the owner's resources only when the
         // owner failed and this was its last user.
         this.spineManager.getSpineObjectRepo().removeTask(this.hash);
      }

   }

   @Override
   public void doInit() {
      // Assumes the renderer's thread controller is a DelayedCallbackQueue; the cast throws
      // otherwise.
      CallbackScheduler scheduler = this.getRenderer().getThreadController();
      ((DelayedCallbackQueue)scheduler).cancelPost(new Initializer(this, 20));
   }

   @Override
   public void doAfterFinish() {
      // Runs after doFinish has unlinked the object, dropping this task's own reference to it.
      this.spineObject = null;
   }

   public final String getAtlasPath() {
      return this.atlasPath;
   }

   public final String getFolder() {
      return this.folder;
   }

   public final String getHash() {
      return this.hash;
   }

   public final Renderer2 getRenderer() {
      return this.spineManager.getRenderer();
   }

   public final String[] getSkelPaths() {
      return this.skelPaths;
   }

   public final int getSkeletonHandle() {
      return this.skeletonHandle;
   }

   public final SpineObject getSpineObject() {
      return this.spineObject;
   }

   public final String getTexturePath() {
      return this.texturePath;
   }

   /**
    * Throws an uninitialized-property error if called before runInit assigns the texture task.
    */
   public final TextureHolder getTextureTask() {
      TextureHolder textureTask = this.textureTask;
      if (textureTask == null) {
         AppUtilsKt.throwUninitializedProperty("textureTask");
         throw null;
      }
      return textureTask;
   }

   public final boolean isCachedSkeletonLoad() {
      return this.isCachedSkeletonLoad;
   }

   public final void setAtlasPath(String atlasPath) {
      atlasPath.getClass();
      this.atlasPath = atlasPath;
   }

   public final void setCachedSkeletonLoad(boolean isCachedSkeletonLoad) {
      this.isCachedSkeletonLoad = isCachedSkeletonLoad;
   }

   public final void setFolder(String folder) {
      folder.getClass();
      this.folder = folder;
   }

   public final void setSkelPaths(String[] skelPaths) {
      skelPaths.getClass();
      this.skelPaths = skelPaths;
   }

   public final void setSkeletonHandle(int skeletonHandle) {
      this.skeletonHandle = skeletonHandle;
   }

   public final void setSpineObject(SpineObject spineObject) {
      this.spineObject = spineObject;
   }

   public final void setTexturePath(String texturePath) {
      texturePath.getClass();
      this.texturePath = texturePath;
   }

   public final void setTextureTask(TextureHolder textureTask) {
      textureTask.getClass();
      this.textureTask = textureTask;
   }
}
