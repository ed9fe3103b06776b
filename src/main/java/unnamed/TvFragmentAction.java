/*
 * Runs one step of a TvFragment's setup and navigation, chosen by id; each step works on the
 * fragment's fields and returns Unit. Steps that read the window or splash view throw an
 * uninitialized-property exception while that field is still null. The default id posts an id-1
 * action to the main engine, and id 4 calls cancelPost on the GL thread controller with a new id-0
 * action and, unless the fragment is destroyed, posts further work.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import yo.lib.mp.model.YoModel;
import yo.tv.TvFragment;

public final class TvFragmentAction implements NoArgAction {
   public final int id;
   public final TvFragment fragment;

   public TvFragmentAction(TvFragment fragment, int id) {
      super();
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int id = this.id;
      Unit unit = Unit.INSTANCE;
      TvFragment fragment = this.fragment;
      switch (id) {
         case 0: {
            YoWindowApp window = fragment.window;
            if (window == null) {
               Intrinsics.throwUninitializedPropertyAccessException("win");
               throw null;
            }
            // Stores the UI manager's focus state as keyController and subscribes the fragment's
            // listener to its auto-hide state.
            FocusState controller = window.getGlView().getUiManager().focusState;
            controller.autoHideState.observe(fragment.onPermissionListener);
            fragment.keyController = controller;
            return unit;
         }
         case 1: {
            // requireParentFragment throws when there is no parent, and the cast requires the
            // parent to be a ToggleController; ids 1 and 2 behave the same.
            Fragment parent = fragment.requireParentFragment();
            ((ToggleController) parent).showNavigation();
            return unit;
         }
         case 2: {
            Fragment parent = fragment.requireParentFragment();
            ((ToggleController) parent).showNavigation();
            return unit;
         }
         case 3: {
            AndroidWindow window = fragment.window;
            if (window == null) {
               Intrinsics.throwUninitializedPropertyAccessException("win");
               throw null;
            }
            window.handleBackAction(new SceneCallback(fragment, 15));
            return unit;
         }
         case 4: {
            View splashView = fragment.splashView;
            if (splashView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("splashView");
               throw null;
            }
            // Hides the splash view and routes key events of the GL input view to the fragment's
            // listener.
            splashView.setVisibility(View.GONE);
            YoWindowApp window = fragment.window;
            if (window == null) {
               Intrinsics.throwUninitializedPropertyAccessException("win");
               throw null;
            }
            window.getGlView().inputView.setOnKeyListener(fragment.onLifecycleListener);
            YoWindowApp window2 = fragment.window;
            if (window2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("win");
               throw null;
            }
            ThreadBoundObject threadController = window2.getGlThreadController();
            TvFragmentAction action = new TvFragmentAction(fragment, 0);
            ((DelayedCallbackQueue) threadController).cancelPost(action);
            // Follow-up work is posted to the main engine only while the fragment is not
            // destroyed.
            if (!fragment.destroyed) {
               EngineLocator.main().post(new ValueFactory(fragment));
            }
            return unit;
         }
         case 5:
            // Marks the fragment as listening, applies volume and keep-screen-on from the current
            // options, then subscribes to later option changes.
            fragment.listeningOptions = true;
            fragment.applyVolume();
            fragment.applyKeepScreenOn();
            YoModel.INSTANCE.getOptions().changeSignal.add(fragment.onOptionsChanged);
            return unit;
         case 6:
            if (!fragment.destroyed) {
               YoWindowApp window = fragment.window;
               if (window == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("win");
                  throw null;
               }
               View glView = window.getGlView().inputView;
               // The GL input view is made focusable, also in touch mode, so it can take focus.
               glView.setFocusable(true);
               glView.setFocusableInTouchMode(true);
               label45: {
                  // Only for the unlimited license with the debug flag off: if the package queried
                  // below is installed, an uninstall dialog is shown and the rest of the setup is
                  // skipped; NameNotFoundException means it is absent and setup continues.
                  if (AppInfo.licenseType == LicenseType.UNLIMITED && !ClockFlags.debugLogged) {
                     Context context = fragment.requireActivity();
                     PackageManager packageManager = context.getPackageManager();

                     try {
                        packageManager.getPackageInfo("yo.app.free", 1);
                     } catch (PackageManager.NameNotFoundException e) {
                        break label45;
                     }

                     AppSettings.generalGroup.getClass();
                     FragmentActivity activity = fragment.requireActivity();
                     MemoryUtils.createUninstallDialog(activity).show();
                     return unit;
                  }
               }

               YoWindowApp window2 = fragment.window;
               if (window2 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("win");
                  throw null;
               }
               // The rest runs after that check: a task goes to the GL thread, a location dialog
               // appears when the location manager is disabled, the parent ensures navigation and
               // the location flow starts its guides.
               ThreadBoundObject threadController = window2.getGlThreadController();
               TvFragmentTask task = new TvFragmentTask(fragment, 0);
               ((GlThreadController) threadController).dispatchEvent(task);
               if (!YoModel.INSTANCE.getLocationManager().isEnabled()) {
                  fragment.showLocationDialog();
               }

               Fragment parent = fragment.requireParentFragment();
               ToggleController toggleController = (ToggleController) parent;
               DebugLog.log("TvRootFragment.afterWindowPreloaded()");
               toggleController.ensureNavigation();
               YoWindowApp window3 = fragment.window;
               if (window3 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("win");
                  throw null;
               }
               window3.getLocationFlow().startGuides();
            }
            return unit;
         default:
            // Posting id 1 defers showNavigation on the parent to the main engine.
            EngineLocator.main().post(new TvFragmentAction(fragment, 1));
            return unit;
      }
   }
}
