/*
 * A callback with three behaviours chosen by kind. Kind 0 loads a photo, then prepares the view
 * model's landscape editor for sky editing, and asks the model's nextScreen callback for the sky
 * editor. Kind 1 only loads the photo. Any other kind navigates to the fragment for a
 * LandscapeScreen2 value. When the landscape's sky was auto-masked, kind 0 first swaps in a
 * temporary PhotoData; its manifest has one sky-wanting view per source view at the same horizon
 * level, plus the source's orientation info. Every path returns the shared UnitValue, except when
 * kind 0 meets a missing landscape info: it then calls Checks.fail and, if that returns, yields
 * null.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.skyeraser.activity.SkyEraserActivity;

public final class SkyEraserCallback implements Callback2 {
   public final int kind;
   public final SkyEraserActivity activity;

   public SkyEraserCallback(SkyEraserActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      int index = 0;
      SkyEraserActivity activity = this.activity;
      switch (kind) {
         case 0: {
            PhotoData photo = (PhotoData) value;
            int defaultFlag = SkyEraserActivity.DEFAULT_FLAG;

            // The photo is loaded before the view model is read, so kind 0 does everything kind 1
            // does first.
            activity.loadPhotoOrLandscape(photo);


            EraserViewModel model = activity.viewModel;
            // An uninitialised viewModel ends the call with an exception after throwUninitialized
            // names it.
            if (model == null) {
               AppUtilsKt.throwUninitialized("viewModel");
               throw null;
            }


            MpLoggerKt.p("AuthorLandscape.EraserViewModel", "onNavigateToEdit");
            PhotoData current = model.landscapeEditor;
            // With no editor data there is nothing to prepare: nothing navigates and unit is
            // returned.
            if (current != null) {

               LandscapeInfo landscapeInfo = current.landscapeInfo;
               // The labelled block sends each missing-value check to one exit. That exit sets
               // unit to null, so the caller sees null instead of UnitValue.
               resolve: {
                  if (landscapeInfo != null) {

                     // Only an auto-masked sky triggers the rebuild below. Otherwise the existing
                     // editor data goes straight on to the sky editor.
                     if (landscapeInfo.getDefaultView().getManifest().getWasSkyAutoMasked()) {
                        // The old mask bitmap is recycled to free its pixels at once, and the
                        // reference is cleared, so the mask is not carried into the new editor
                        // data.
                        Bitmap mask = current.mask;
                        if (mask != null) {
                           mask.recycle();
                        }
                        current.mask = null;


                        // The temporary picture landscape, with id "#temp", keeps the source's
                        // name. The previous PhotoData stays reachable through sourceLandscape.
                        LandscapeInfo info = new LandscapeInfo("#temp");
                        LandscapeManifest manifest = new LandscapeManifest();
                        manifest.setType("picture");
                        LandscapeInfo editorInfo = current.landscapeInfo;
                        if (editorInfo == null) {
                           Checks.fail("Required value was null.");
                           break resolve;
                        }
                        manifest.setName(editorInfo.getManifest().getName());
                        info.setManifest(manifest);


                        PhotoData tempData = new PhotoData();
                        tempData.landscapeInfo = info;
                        tempData.sourceLandscape = current;
                        tempData.c();
                        // The model switches to tempData before its image fields are filled. The
                        // lines after copy the photo, image data, sample size, width and height
                        // from the old editor.
                        model.landscapeEditor = tempData;
                        tempData.photo = current.photo;
                        tempData.imageData = current.imageData;
                        tempData.sampleSize = current.sampleSize;
                        tempData.width = current.width;
                        tempData.height = current.height;


                        LandscapeManifest manifest2 = landscapeInfo.getManifest();
                        LandscapeInfo info2 = tempData.landscapeInfo;
                        if (info2 == null) {
                           Checks.fail("Required value was null.");
                           break resolve;
                        }
                        // The copied manifest is emptied of views and rebuilt with one view per
                        // source view, each wanting sky and keeping that view's horizon level. For
                        // example, a source with two views at different horizons gives two new
                        // views with those same levels.
                        LandscapeManifest manifest3 = info2.getManifest().copy();
                        manifest3.clearViews();

                        for (LandscapeViewManifest manifest4 : manifest2.getViews()) {
                           LandscapeViewManifest manifest5 = new LandscapeViewManifest(manifest3);
                           manifest5.setWantSky(true);
                           manifest5.setHorizonLevel(manifest4.getHorizonLevel());
                           manifest3.addView(manifest5);
                        }


                        // checkThread runs on the landscape's thread controller, when one is set,
                        // before the source manifest is read again below.
                        CallbackScheduler threadController = landscapeInfo.getThreadController();
                        if (threadController != null) {
                           ((ThreadBoundObject) threadController).checkThread();
                        }

                        // Orientations 1 and 2 are tried in turn. Each one the source manifest has
                        // info for is copied, and one it lacks is left unset.
                        ArrayList list = CollectionUtils2.arrayListOf(new Integer[]{1, 2});
                        int size = list.size();

                        while (index < size) {
                           Object item = list.get(index);
                           index++;
                           int orientation = ((Number) item).intValue();
                           LandscapeManifest.OrientationInfo orientationInfo = landscapeInfo.getManifest()
                                   .getOrientationInfo(orientation);
                           if (orientationInfo != null) {
                              manifest3.setOrientationInfo(orientation, orientationInfo);
                           }
                        }

                        // The rebuilt manifest replaces the temporary landscape's own, which
                        // completes the swap.
                        info2.setManifest(manifest3);

                     }
                     // Reached both after a rebuild and when the sky was not auto-masked. With no
                     // nextScreen set the call still returns unit, but nothing navigates.
                     SkyEraserCallback next = model.nextScreen;
                     if (next != null) {
                        next.invoke(LandscapeScreen2.SKY_EDITOR);
                     }

                     return unit;
                  }
                  Checks.fail("Required value was null.");
               }

               unit = null;
            }
            return unit;
         }
         case 1: {
            PhotoData photo = (PhotoData) value;
            int defaultFlag = SkyEraserActivity.DEFAULT_FLAG;

            activity.loadPhotoOrLandscape(photo);
            return unit;
         }
         default: {
            // Navigation goes by the screen's ordinal: 1 shows the start fragment or a memory
            // warning, 4 the sky eraser fragment, 6 the exit fragment. Every other ordinal is only
            // logged.
            LandscapeScreen2 screen = (LandscapeScreen2) value;
            int defaultFlag = SkyEraserActivity.DEFAULT_FLAG;

            screen.getClass();

            switch (screen.ordinal()) {
               case 1: {
                  PhotoData photo = activity.getPhotoData();
                  photo.getClass();
                  // If the photo does not allow parallax, a dialog that cannot be cancelled says
                  // memory is short and editing is unavailable, and no fragment is shown.
                  if (!photo.allowParallax) {
                     AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                     StringBuilder message = new StringBuilder();
                     dialog.setMessage(message.append(LocaleManager.translate("Not enough memory.")).append("\n").append(LocaleManager.translate("Editing is not available.")).toString());
                     dialog.setCancelable(false);
                     dialog.setPositiveButton("OK", new DialogClickListener4(1));
                     dialog.show();
                  } else {
                     FragmentNavigator.showStartFragment(activity.getSupportFragmentManager(), false);
                  }
                  break;
               }
               case 4: {
                  FragmentManager fragmentManager = activity.getSupportFragmentManager();

                  int containerId = FragmentNavigator.fragmentContainerId;
                  SkyEraserFragment fragment = new SkyEraserFragment();
                  // The arguments ask the fragment to save on exit but not to finish on exit.
                  Bundle bundle = new Bundle();
                  bundle.putBoolean("arg_save_on_exit", true);
                  bundle.putBoolean("arg_finish_on_exit", false);
                  FragmentNavigator.showFragment(fragmentManager, fragment, bundle, false);
                  break;
               }
               case 6:
                  FragmentNavigator.showExitFragment(activity.getSupportFragmentManager(), false);
                  break;
               default:
                  MpLoggerKt.p("skipped");
            }

            return unit;
         }
      }
   }
}
