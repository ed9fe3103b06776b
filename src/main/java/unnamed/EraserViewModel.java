/*
 * Holds the state of a landscape photo editing step and drives two background jobs. The UI calls
 * onForwardClick, openScreen, onBackClick and the two task starters. Navigation goes out through
 * forwardEvent and the nullable callback fields, which do nothing while unset. startEraseTask
 * builds a PhotoAndMaskLoadTask from landscapeEditor. saveLandscape either finds a free name for a
 * new landscape or rewrites an existing one as an archive or a directory. Both starters keep their
 * task in a field that blocks a second start, and hook a DispatchCallback to its finish signal
 * before starting it.
 */
package unnamed;

import android.os.Bundle;

import java.io.File;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.UrlContent;
import yo.lib.mp.model.storage.YoStorage;

public final class EraserViewModel extends androidx.lifecycle.ViewModel {
   public Bundle savedState = new Bundle();
   
   /**
    * Carries the screen chosen by onForwardClick to observers; onCleared removes its listeners.
    */
   public final ObservableValue2 forwardEvent = new ObservableValue2((Object)null);
   
   /**
    * Navigation callback used by openScreen; while it is null, opening a screen does nothing.
    */
   public SkyEraserCallback nextScreen;
   
   public SkyEraserResultCallback backAction;
   
   public SkyEraserResultCallback cancelAction;
   
   public SkyEraserCallback2 stateHandler;
   
   public SkyEraserCallback2 saveHandler;
   
   /**
    * Turns true once saveLandscape passes its precondition checks, before the save task is built.
    */
   public final ObservableValue2 savingFlag = new ObservableValue2(false);
   
   public Callback2 cancelTask;
   
   /**
    * Listens for the free-name result when a new landscape is saved.
    */
   public final EraserRenameCallback finishListener = new EraserRenameCallback(this, 0);
   
   /**
    * A non-null value makes a further saveLandscape throw and stops onCleared from releasing the
    * photo data.
    */
   public CompositeTask saveTask;
   
   /**
    * A non-null value makes a further startEraseTask throw.
    */
   public PhotoAndMaskLoadTask eraseTask;
   
   /**
    * Photo under edit. Both tasks and onCleared read it, and the tasks throw when it is null.
    */
   public PhotoData landscapeEditor;
   
   /**
    * Only the screen mapped to case 1 has a successor, SKY_EDITOR, which is published on
    * forwardEvent. Any other screen is reported as unexpected and nothing is published.
    */
   public final void onForwardClick(LandscapeScreen2 target) {
      MpLoggerKt.p("AuthorLandscape.EraserViewModel", "onForwardClick: " + target);
      switch (EraserViewModelWhenMappings.$SwitchMap$unnamed$LandscapeScreen2[target.ordinal()]) {
         case 1:
            target = LandscapeScreen2.SKY_EDITOR;
            forwardEvent.setValue(target);
            return;
         default:
            DebugLog.reportUnexpected(target, "No next screen for ");
      }
   }

   public final void openScreen(LandscapeScreen2 screen) {
      SkyEraserCallback next = nextScreen;
      if (next != null) {
         next.invoke(screen);
      }
   }

   /** openScreen under the name the eraser's tabbed step uses. */
   public final void open(LandscapeScreen2 screen) {
      openScreen(screen);
   }

   public final void onBackClick() {
      SkyEraserResultCallback action = backAction;
      if (action != null) {
         action.invoke();
         return;
      }
   }

   /**
    * Requires that no erase task exists yet and that landscapeEditor is set; otherwise
    * throwIllegalState is called.
    */
   public final void startEraseTask(boolean eraseOriginal) {
      if (eraseTask != null) {
         ThrowHelpers.throwIllegalState("Task already running");
         return;
      }
      PhotoData photoData = landscapeEditor;
      if (photoData == null) {
         ThrowHelpers.throwIllegalState("Required value was null.");
         return;
      }
      PhotoAndMaskLoadTask task = new PhotoAndMaskLoadTask(photoData, eraseOriginal);
      eraseTask = task;
      SignalDispatcher onFinishSignal = task.onFinishSignal;
      final int index = 12;
      final DispatchCallback listener = new DispatchCallback(index, task, this);
      // The finish listener is registered before start, so a finish raised while start runs still
      // reaches it.
      onFinishSignal.addListener(listener);
      task.start();
   }

   public final void saveLandscape() {
      MpLoggerKt.p("AuthorLandscape.EraserViewModel", "saveLandscape");
      if (saveTask != null) {
         ThrowHelpers.throwIllegalState("Save task already running");
         return;
      }
      // When the saved storage folder can no longer be reached, it is forgotten before the storage
      // is consulted below.
      if (YoStorage.isSafAvailable()) {
         LandscapeStorage landscapeStorage = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE);
         if (!landscapeStorage.isStorageDirAvailable()) {
            landscapeStorage.forgetCurrentStorageFolder();
         }
      }

      PhotoData landscapePhotoData = landscapeEditor;
      if (landscapePhotoData == null) {
         ThrowHelpers.throwIllegalState("Required value was null.");
         return;
      }
      // A photo with a source but no source landscape is a new landscape. Anything else, including
      // a photo without a source, is saved over an existing landscape and needs an id.
      final boolean isNewLandscape = landscapePhotoData.hasSource() && landscapePhotoData.sourceLandscape == null;
      this.savingFlag.setValue(true);
      CompositeTask task = new CompositeTask();
      if (isNewLandscape) {
         // The name finder checks against MyLandscapeChecker when SAF storage is initialized,
         // Cache(6) when SAF exists but is not initialized, and Cache(1) without SAF.
         LandscapeCollection landscapeChecker;
         if (YoStorage.isSafAvailable()) {
            if (YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized()) {
               landscapeChecker = new MyLandscapeChecker();
            } else {
               landscapeChecker = new Cache(6);
            }
         } else {
            landscapeChecker = new Cache(1);
         }

         Task4 fileNameProvider = new AvailableNameFinder(landscapeChecker);
         SignalDispatcher onFinishSignal = fileNameProvider.onFinishSignal;
         EraserRenameCallback listener = finishListener;
         onFinishSignal.addListener(listener);
         // A new landscape runs only this name-finding step here; finishListener handles its
         // result.
         task.add(fileNameProvider, false, "successive");
      } else {
         Task4 saveTask = null;
         PhotoData photoData = landscapeEditor;
         if (photoData == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
         }

         PhotoData parentPhotoData = photoData.sourceLandscape;
         String landscapeId = null;
         // The id comes from the grandparent landscape when it has one, else from the parent.
         // Example: photo, parent P, grandparent G. If G has an id, G's id is used; if G is
         // missing or has no info or id, P's id is used, which may be null.
         if (parentPhotoData != null) {
            PhotoData lastAncestor = parentPhotoData.sourceLandscape;
            LandscapeInfo ancestorLandscape;
            if (lastAncestor == null || (ancestorLandscape = lastAncestor.landscapeInfo) == null
                    || (landscapeId = ancestorLandscape.getId()) == null) {
               LandscapeInfo parentLandscape = parentPhotoData.landscapeInfo;
               if (parentLandscape != null) {
                  landscapeId = parentLandscape.getId();
               } else {
                  landscapeId = null;
               }
            }
         }
         String sourceLandscapeId = landscapeId;
         if (sourceLandscapeId != null) {
            MpLoggerKt.p("AuthorLandscape.EraserViewModel",
                    "saveExistingLandscape: sourceLandscapeId=".concat(sourceLandscapeId));
         }
         landscapeId = sourceLandscapeId;
         // Without a source id, the photo's own landscape id is used; having no id at all throws.
         if (landscapeId == null) {
            LandscapeInfo ownLandscape = photoData.landscapeInfo;
            if (ownLandscape != null) {
               landscapeId = ownLandscape.getId();
            }

            if (landscapeId == null) {
               ThrowHelpers.throwIllegalState("Required value was null.");
               return;
            }
         }

         boolean isArchive = true;
         if (StringUtil.startsWith(landscapeId, "file://", false)) {
            Lazy lazyFile = new Lazy(new MultiActionLambda(landscapeId, 4));
            if (((File)lazyFile.getValue()).isDirectory()) {
               isArchive = false;
            }
         } else if (!StringUtil.startsWith(landscapeId, "content://", false) || UrlContent.INSTANCE.isDirectory(landscapeId)) {
            isArchive = false;
         }

         MpLoggerKt.p("AuthorLandscape.EraserViewModel", "saving landscape isArchive=" + isArchive + " ");
         if (isArchive) {
            saveTask = new LandscapeArchiveSaveTask(photoData, null);
         } else {
            CompositeTask compositeTask = new CompositeTask();
            saveTask = compositeTask;
            // Prefers the registered LandscapeInfo for the id and falls back to the photo's own.
            LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(landscapeId);
            if (landscapeInfo == null) {
               landscapeInfo = photoData.landscapeInfo;
               if (landscapeInfo == null) {
                  ThrowHelpers.throwIllegalState("Required value was null.");
                  return;
               }
            }

            LandscapeManifest lm = landscapeInfo.getManifest();
            // The manifest is changed first, then flagged in the delta and applied, so the string
            // serialized below includes the change.
            lm.modifySealed(new SkyMaskTask(lm, 0));
            landscapeInfo.requestDelta().setManifest(true);
            landscapeInfo.apply();
            // The manifest file is written first. The thumbnail task follows it in the same
            // composite, and its finish listener receives the id and the composite.
            compositeTask.add(YoModel.INSTANCE.getLandscapeManager().getDiskRepo().saveFile(landscapeId, "landscape.ywlj", landscapeInfo.getManifest().serializeToString()));
            MultiLoadTask landscapeThumbnailTask = new MultiLoadTask(this, 2);
            SignalDispatcher onFinishSignal = landscapeThumbnailTask.onFinishSignal;
            ActionDispatcher5 onFinish = new ActionDispatcher5(landscapeThumbnailTask, landscapeId, compositeTask);
            onFinishSignal.addListener(onFinish);
            compositeTask.add(landscapeThumbnailTask, false, "successive");
         }

         task.add(saveTask);
      }

      // Stored before start so a repeated call is rejected while this save runs. DispatchCallback
      // index 11 handles the save finish, as index 12 does the erase finish.
      this.saveTask = task;
      SignalDispatcher onFinishSignal = task.onFinishSignal;
      final int index = 11;
      final DispatchCallback listener = new DispatchCallback(index, task, this);
      onFinishSignal.addListener(listener);
      task.start();
   }

   @Override
   public final void onCleared() {
      forwardEvent.removeAll();
      backAction = null;
      cancelAction = null;
      stateHandler = null;
      saveHandler = null;
      savingFlag.removeAll();
      PhotoData photoData = landscapeEditor;
      // The photo data's b is called only when no save task was created and the photo either has
      // no mask or is not imported.
      if (photoData != null && saveTask == null && (photoData.mask == null || !photoData.isImported)) {
         photoData.b();
      }

      cancelTask = null;
   }
}
