/*
 * Shows a loading title and a spinner while LocationInfoLoadTask fetches details for locationId.
 * onCreate sets the title and adds the spinner, and onStart starts the task once and hands its
 * finish signal to finishObserver. cancelLoad stops the task, fires loadingState and removes the
 * fragment; onStop calls it unless it already ran.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import rs.core.MpLoggerKt;

import yo.app.R;

public final class LocationInfoLoadFragment extends MessageFragment {
   public final ActionDispatcher loadingState = new ActionDispatcher(false);
   public LocationInfo listener;
   public LocationInfoLoadFragment.SpinnerFragment spinnerFragment;
   public boolean loadCancelled;
   public String locationId;
   public String locationName;
   public LocationInfoLoadTask infoLoadTask;
   public final FinishObserver finishObserver = new FinishObserver(this);

   /**
    * loadCancelled is set first so the onStop that follows removal does not cancel a second time;
    * the task is cancelled only while it is running.
    */
   public final void cancelLoad() {
      this.loadCancelled = true;
      LocationInfoLoadTask task = infoLoadTask;
      if (task != null && task.isRunning()) {
         task.cancel();
      }

      loadingState.fireEmpty();
      // Removal uses commitAllowingStateLoss so it still goes through after the activity saved its
      // state; popBackStack is skipped in that case because FragmentManager rejects it once state
      // is saved.
      FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(this);
      transaction.commitAllowingStateLoss();
      if (!fragmentManager.isStateSaved()) {
         fragmentManager.popBackStack();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      // The title reads, e.g., "Oslo - Loading..." in English and is pushed to the title view at
      // once when a titleCallback is set.
      String loadingTitle = this.getLoadingTitle();
      this.title = loadingTitle;
      BooleanCallback2 titleHelper = this.titleCallback;
      if (titleHelper != null) {
         ((SearchOrbFocusHelper) titleHelper).titleView.setTitle(loadingTitle);
      }

      // Each onCreate adds a new spinner to the search_fragment container.
      this.spinnerFragment = new LocationInfoLoadFragment.SpinnerFragment();
      int containerId = R.id.search_fragment;
      LocationInfoLoadFragment.SpinnerFragment spinner = this.spinnerFragment;
      if (spinner == null) {
         AppUtilsKt.throwUninitialized("spinnerFragment");
         throw null;
      } else {
         transaction.add(containerId, spinner, null);
         transaction.commit();
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      // Runs the task at most once: later onStart calls only log while infoLoadTask is set.
      if (this.infoLoadTask == null) {
         String id = this.locationId;
         if (id != null) {
            Location2 request = new Location2(id);
            request.clientItem = "LocationInfoLoadFragment";
            LocationInfoLoadTask task = new LocationInfoLoadTask(request);
            task.onFinishSignal.addListener(this.finishObserver);
            this.infoLoadTask = task;
            task.start();
         } else {
            // Without a location id, the assert is reported and the load cancelled only when
            // assertsEnabled is false; otherwise the case is just logged.
            if (!AnalyticsAsserts.assertsEnabled) {
               AnalyticsAsserts.analyticsAssert("LocationInfoLoadFragment.doStart(), locationId=null", MpLoggerKt.formatStackTrace());
               this.cancelLoad();
            } else {
               Log3.info("locationId is null, unexpected");
            }
         }
      } else {
         Log3.info("infoLoadTask is not null");
      }
   }

   @Override
   public final void onStop() {
      super.onStop();
      if (!loadCancelled) {
         cancelLoad();
      }
   }

   public final String getLoadingTitle() {
      return StringConcat.concat(this.locationName, " - ", LocaleManager.translate("Loading"), "...");
   }

   public static final class SpinnerFragment extends Fragment {
      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Builds a ProgressBar in the container's context; only a FrameLayout parent gets the
         // spinner_width by spinner_height size and centering, and a null container goes to
         // throwIllegalState.
         if (container != null) {
            ProgressBar provider = new ProgressBar(container.getContext());
            if (container instanceof FrameLayout) {
               Resources res = this.getResources();
               int width = res.getDimensionPixelSize(R.dimen.spinner_width);
               int height = res.getDimensionPixelSize(R.dimen.spinner_height);
               // 17 = centered gravity
               provider.setLayoutParams(new FrameLayout.LayoutParams(width, height, 17));
            }

            return provider;
         } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return null;
         }
      }
   }
}
