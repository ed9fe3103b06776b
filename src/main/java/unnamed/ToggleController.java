/*
 * Runs the TV root screen. It hosts a TvFragment in the content dock and creates a
 * LocationNavigationFragment in the navigation dock only when first needed. The dock is slid in
 * and out with inflated transitions, or switched directly through margin and visibility when
 * inflation fails. Back presses, VIEW intents carrying a location and results from the search
 * screen (request 0) and from another window (request 1) all go through here. onCreate must set
 * navigationWidth and onCreateView must set contentFragment and rootLayout before any navigation
 * method runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.StoreUtil;
import yo.lib.mp.model.YoModel;
import yo.tv.TvFragment;
import yo.tv.TvRootFragmentLayout;
import yo.tv.TvSearchActivity;

public class ToggleController extends BaseFragment3 {
   /**
    * Set in onCreateView, either to a newly committed fragment or to the one the child
    * FragmentManager restored in the content dock.
    */
   public TvFragment contentFragment;
   /** The content fragment as the navigation dock reaches it (LocationNavigationFragment: its back stack), set with contentFragment in onCreateView. */
   public TvFragment navigation;
   /**
    * Null until ensureNavigation runs; the navigation methods other than ensureNavigation and
    * showNavigation expect it to be set.
    */
   public LocationNavigationFragment navigationFragment;
   public TvRootFragmentLayout rootLayout;
   /**
    * Pixel width of the dock, read in onCreate. When collapsed, the dock's start margin is
    * -navigationWidth + 1, so one pixel stays on screen; with a width of 300 the margin is -299.
    */
   public int navigationWidth;
   /**
    * Set by animateNavigation before any transition starts, so it tells where the dock is heading
    * rather than whether the animation has ended.
    */
   public boolean navigationShown = false;
   /** The overlay shown over the TV root while focus must stay put (TvRootFragmentLayout's focus checks); nothing in the tree opens one, so it stays null. */
   public Object overlay;
   /**
    * Transition inflated by the last animateNavigation call; it stays null when inflation failed,
    * which selects the direct switch.
    */
   public Transition navigationTransition;
   public Scene navigationInScene;
   public Scene navigationOutScene;
   /**
    * Both listeners are installed on rootLayout by ensureNavigation, and only once, the first time
    * the navigation fragment is set up.
    */
   public final MultiTaskDispatcher onFocusSearchListener = new MultiTaskDispatcher(this, 4);
   public final ActorSourceWrapper onChildFocusListener = new ActorSourceWrapper(this);

   @Override
   public final boolean onBackPressed() {
      boolean debugLogged = AnalyticsAsserts.debugLogged;
      if (this.navigationShown) {
         // navigationShown is read again after commitSelection; whether the dock ends up closed
         // here or was already closed, the back press counts as handled.
         this.navigationFragment.commitSelection();
         if (this.navigationShown) {
            this.animateNavigation(false);
            return true;
         }

         return true;
      } else if (StoreType.SBER.equals(StoreFeatures.storeType)) {
         AlertDialog dialog = (new AlertDialog.Builder(this.getActivity())).setTitle(LocaleManager.translate("Are you sure you want to quit YoWindow?")).setPositiveButton(LocaleManager.translate("Yes"), new QuitClickListener(this, 2)).setNegativeButton(LocaleManager.translate("No"), new NoOpClickListener()).create();
         dialog.setOnShowListener(new FocusOnShowListener(dialog, 2));
         dialog.show();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      TvFragment fragment = this.contentFragment;
      // Only VIEW intents are handled. The data string is parsed as JSON, "error" is ignored, and
      // a JSON failure is logged and treated as having no geoname_id.
      if ("android.intent.action.VIEW".equalsIgnoreCase(intent.getAction())) {
         String dataString = intent.getDataString();
         if (dataString != null) {
            if (!dataString.equals("error")) {
               String geonameId;
               try {
                  geonameId = ViewModelScope.getStringOrNull(new JSONObject(dataString), "geoname_id");
               } catch (JSONException e) {
                  DebugLog.logThrowable(e);
                  geonameId = null;
               }

               if (geonameId != null) {
                  TvAppUi window = fragment.window;
                  if (window == null) {
                     PropertyChecks.throwUninitialized("win");
                     throw null;
                  }

                  // Opening the location is queued as a task on the window's GL thread rather than
                  // run on the calling thread.
                  ThreadBoundObject queue = window.getGlThreadController();
                  TvFragmentTask2 task = new TvFragmentTask2(fragment, geonameId, 1);
                  ((GlSurfaceEventQueue)queue).dispatchEvent(task);
               }
            }
         } else {
            Checks.fail("Required value was null.");
         }
      }
   }

   @Override
   public final void onActivityResume() {
   }

   @Override
   public final void setHeaderVisible(boolean visible) {
      AndroidWindow controller = this.contentFragment.getWindowController();
      // The flag is always stored on the controller, but it is pushed to the GL view only once the
      // controller is ready and the value differs, which avoids an extra refresh.
      controller.headerVisible = visible;
      if (controller.isReady) {
         AndroidGlView content = (AndroidGlView)controller.getGlView();
         if (content.headerVisible != visible) {
            content.headerVisible = visible;
            content.refresh();
         }
      }
   }

   /**
    * Sets the dock up once, and later calls do nothing. Pending transactions run first, so a
    * fragment restored in the dock is found and reused instead of being replaced.
    */
   public final void ensureNavigation() {
      if (this.navigationFragment == null) {
         FragmentManager fragmentManager = this.getChildFragmentManager();
         fragmentManager.executePendingTransactions();
         Fragment dockFragment = this.getChildFragmentManager().findFragmentById(R.id.tv_navigation_dock);
         if (dockFragment instanceof LocationNavigationFragment) {
            this.navigationFragment = (LocationNavigationFragment)dockFragment;
         } else {
            this.navigationFragment = new LocationNavigationFragment();
            FragmentManager transactionManager = this.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(transactionManager, transactionManager);
            transaction.replace(R.id.tv_navigation_dock, this.navigationFragment, (String)null);
            // Committing while allowing state loss lets the dock be set up even after the activity
            // has saved its state.
            transaction.commitAllowingStateLoss();
         }

         fragmentManager = this.getChildFragmentManager();
         // Running the transaction now makes getView return the dock's view immediately, so its
         // margin can be set to the collapsed position.
         fragmentManager.executePendingTransactions();
         View view = this.navigationFragment.getView();
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
         layoutParams.setMarginStart(-this.navigationWidth + 1);
         view.setLayoutParams(layoutParams);
         this.rootLayout.setOnChildFocusListener(this.onChildFocusListener);
         this.rootLayout.setOnFocusSearchListener(this.onFocusSearchListener);
      }

   }

   public final void showNavigation() {
      this.ensureNavigation();
      LocationNavigationFragment navigation = this.navigationFragment;
      // The isSelectionPending guard refreshes the adapter and adds updateRunnable to the location
      // manager's onChange only once, which keeps the listener from being registered twice.
      if (!navigation.isSelectionPending) {
         navigation.isSelectionPending = true;
         navigation.refreshAdapter();
         YoModel.INSTANCE.getLocationManager().onChange.add(navigation.updateRunnable);
      }

      this.navigationFragment.getView().setVisibility(View.VISIBLE);
      AuthorLandscapeState host = AuthorLandscapeState.INSTANCE;
      LocationManager locationManager = (LocationManager)AuthorLandscapeState.getModel().locationManager;
      LocationManager.checkMainThread();
      String locationId = locationManager.resolveLocationId(locationManager.selectedId);
      int position = ((LocationAdapter)this.navigationFragment.locationList.getAdapter()).indexOfLocation(locationId);
      // If the selected location is not in the adapter, the list keeps its scroll position and
      // only a warning is logged.
      if (position == -1) {
         DebugLog.logWarning("location not found, id=" + locationId);
      } else {
         this.navigationFragment.locationList.scrollToPosition(position);
      }

      // 17 is View.FOCUS_LEFT, the direction hint passed when moving focus into the location list.
      this.navigationFragment.locationList.requestFocus(17);
   }

   public final void openSearch() {
      // The GL window is destroyed before the search activity starts; onActivityResult with
      // request 0 calls afterNativeWindowClosed when the search returns.
      this.contentFragment.destroyWindow();
      Intent intent = new Intent(this.getActivity(), TvSearchActivity.class);
      intent.putExtra("extraLocationServerUrl", ServerConfig2.buildLocationUrl());
      intent.putExtra("extraLanguage", LocaleManager.getLanguageCode(LocaleManager.locale));
      this.startActivityForResult(intent, 0);
   }

   public final void setNavigationExpanded(boolean expanded) {
      LocationNavigationFragment navigation = this.navigationFragment;
      // Child visibility changes only when the expanded state flips: 0 is VISIBLE and 4 is
      // INVISIBLE, so the collapsed list keeps its layout while hidden.
      if (navigation.isTransitioning != expanded) {
         navigation.isTransitioning = expanded;
         int childrenVisibility;
         if (expanded) {
            childrenVisibility = 0;
         } else {
            childrenVisibility = 4;
         }

         navigation.locationList.setChildrenVisibility(childrenVisibility);
      }

      View view = this.navigationFragment.getView();
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
      int marginStart;
      if (expanded) {
         marginStart = 0;
      } else {
         // Collapsing uses the same -navigationWidth + 1 margin that ensureNavigation sets.
         marginStart = -this.navigationWidth + 1;
      }

      layoutParams.setMarginStart(marginStart);
      view.setLayoutParams(layoutParams);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 0) {
         YoWindowApp window = this.contentFragment.window;
         if (window == null) {
            PropertyChecks.throwUninitialized("win");
            throw null;
         }

         YoWindowApp.afterNativeWindowClosed(window);
         // A null data Intent means no location came back, so nothing is changed beyond the window
         // being restored.
         if (data == null) {
            return;
         }

         String locationId = data.getStringExtra("extraLocationId");
         String name = data.getStringExtra("extraName");
         LocationNavigationFragment navigation = this.navigationFragment;
         if (navigation == null) {
            IllegalStateException error = new IllegalStateException("myNavigationFragment is null unexpectedly");
            CrashlyticsReporter crashLogger = Registry.sharedInstance;
            DebugLog.report(error);
         } else {
            if (!navigation.isSelectionPending) {
               navigation.isSelectionPending = true;
               navigation.refreshAdapter();
               YoModel.INSTANCE.getLocationManager().onChange.add(navigation.updateRunnable);
            }

            LocationNavigationFragment fragment = this.navigationFragment;
            LocationInfo info = LocationInfoCache.getOrCreate(locationId);
            LocationAdapter adapter = (LocationAdapter)fragment.locationList.getAdapter();
            // With no current query, the chosen location is moved to position 0, or inserted there
            // if missing, and then selected.
            if (fragment.currentQuery == null) {
               fragment.setSearchQuery(locationId);
               int index = adapter.indexOfLocation(locationId);
               if (index == -1) {
                  if (name != null) {
                     info.setName(name);
                  }

                  ResourceKey key = new ResourceKey(locationId);
                  adapter.items.add(0, key);
                  adapter.notifyItemInserted(0);
               } else {
                  adapter.moveItem(index, 0);
               }

               fragment.selectedPosition = 0;
               fragment.applyChanges();
               fragment.locationList.scrollToPosition(0);
            } else {
               int index = adapter.indexOfLocation(locationId);
               ArrayList items = adapter.items;
               if (index == -1) {
                  // Insert the new location in front of the first demo location.
                  int size = items.size();
                  // Searches for the first demo location. Keys starting with "#" have no info and
                  // are skipped, with a log message. For example, with items [A, B, demoC] the
                  // loop stops at index 2 and the new key goes in front of demoC. If no demo
                  // location is found, index ends at size and the key is appended.
                  for (index = 0; index < size; ++index) {
                     ResourceKey item = adapter.getItem(index);
                     String key = item.key;
                     LocationInfo itemInfo;
                     if (key.indexOf("#") == 0) {
                        itemInfo = null;
                     } else {
                        itemInfo = LocationInfoCache.getOrCreate(key);
                     }

                     if (itemInfo == null) {
                        DebugLog.logInfo("info missing for " + item.key);
                     } else {
                        itemInfo.assertThread();
                        if (itemInfo.demo) {
                           break;
                        }
                     }
                  }

                  if (name != null) {
                     info.setName(name);
                  }

                  items.add(index, new ResourceKey(locationId));
                  adapter.notifyItemInserted(index);
                  adapter.notifyDataSetChanged();
               }

               // A location already in the list is selected where it is, with no insertion.
               fragment.selectedPosition = index;
               fragment.applyChanges();
               fragment.locationList.scrollToPosition(index);
            }

            // The selection is confirmed and the dock closed if it is shown, whether the location
            // was inserted, moved or already present.
            this.navigationFragment.confirmSelection();
            if (this.navigationShown) {
               this.animateNavigation(false);
            }
         }
      }

      // Request 0 also reaches super.onActivityResult here after being handled above; only request
      // 1 gets the handling below.
      if (requestCode != 1) {
         super.onActivityResult(requestCode, resultCode, data);
         return;
      }

      YoWindowApp window = this.contentFragment.window;
      if (window == null) {
         PropertyChecks.throwUninitialized("win");
         throw null;
      }

      YoWindowApp.afterNativeWindowClosed(window);
      // Result 1 opens the store page. 268435456 is FLAG_ACTIVITY_NEW_TASK. A fixed store URL is
      // tried if the first fails, and a toast is shown if that fails too. The click is logged
      // either way.
      if (resultCode == 1) {
         Context context = ((YoWindowApp)this.contentFragment.getWindowController()).getHostFragment().requireActivity();
         String unlimitedStorePageUrl = StoreUtil.getUnlimitedStorePageUrl();
         Intent storeIntent = CommonHelpers.newIntent(268435456, "android.intent.action.VIEW");
         storeIntent.setData(Uri.parse(unlimitedStorePageUrl));
         try {
            context.startActivity(storeIntent);
         } catch (ActivityNotFoundException e) {
            Intent fallbackIntent = CommonHelpers.newIntent(268435456, "android.intent.action.VIEW");
            fallbackIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=yo.app&referrer=utm_source%3Dyowindow_free"));
            try {
               context.startActivity(fallbackIntent);
            } catch (ActivityNotFoundException e1) {
               Toast.makeText(context, "No Activity found to open the store", 0).show();
            }
         }

         RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
         if (analytics != null) {
            analytics.logEvent2("click_open_unlimited_in_store", null);
         }
      } else {
         // Result 5 sends a detailed report. The SBER store type also shows the compact log in a
         // dialog first.
         if (resultCode == 5) {
            if (StoreFeatures.storeType == StoreType.SBER) {
               String compactLog = MpLoggerKt.getCompactLog();
               AlertDialog dialog = (new AlertDialog.Builder(this.getActivity())).create();
               dialog.setMessage(compactLog);
               dialog.show();
            }

            ((DiagnosticReport)this.contentFragment.getWindowController().lazyNotifications.getValue()).sendDetailedReport();
            return;
         }

         // Result 12 cancels a VisibilityToggle posted on the GL thread queue; any other result
         // code does nothing.
         if (resultCode == 12) {
            AndroidWindow ui = this.contentFragment.getWindowController();
            ThreadBoundObject queue = ui.getGlThreadController();
            VisibilityToggle toggle = new VisibilityToggle((TvAppUi)ui, 0);
            ((DelayedCallbackQueue)queue).cancelPost(toggle);
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.navigationWidth = this.getActivity().getResources().getDimensionPixelSize(R.dimen.navigation_width);
      RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
      if (analytics != null) {
         analytics.logEvent2("tv_launch", null);
      }

      // Stream 3 is AudioManager.STREAM_MUSIC, so the volume keys control media volume on this
      // screen.
      this.getActivity().setVolumeControlStream(3);
      if (StoreFeatures.useImmersiveMode()) {
         View decorView = this.getActivity().getWindow().getDecorView();
         // 2048 is View.SYSTEM_UI_FLAG_IMMERSIVE, ORed into the current flags so the flags already
         // set are kept.
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 2048);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // After the activity is recreated, the restored content fragment is reused, so a second one
      // is never stacked in the dock.
      if (this.getChildFragmentManager().findFragmentById(R.id.tv_content_dock) == null) {
         this.contentFragment = new TvFragment();
         FragmentManager fragmentManager = this.getChildFragmentManager();
         androidx.fragment.app.FragmentTransaction transaction = CommonHelpers.newTransaction(fragmentManager, fragmentManager);
         transaction.replace(R.id.tv_content_dock, this.contentFragment, (String)null);
         transaction.commit();
      } else {
         this.contentFragment = (TvFragment)this.getChildFragmentManager().findFragmentById(R.id.tv_content_dock);
      }
      this.navigation = this.contentFragment;

      this.rootLayout = (TvRootFragmentLayout)inflater.inflate(R.layout.tv_root_fragment, container, false);
      // The two scenes differ only in the ToggleRunnable mode, 0 for showing the dock and 1 for
      // hiding it; animateNavigation chooses between them by direction.
      this.navigationInScene = AngleMath.createScene(this.rootLayout, new ToggleRunnable(this, 0));
      this.navigationOutScene = AngleMath.createScene(this.rootLayout, new ToggleRunnable(this, 1));
      return this.rootLayout;
   }

   public final void animateNavigation(boolean show) {
      // Once the FragmentManager has saved its state, the call is ignored completely, including
      // the change to navigationShown.
      if (!this.getFragmentManager().isStateSaved()) {
         this.navigationShown = show;
         if (show) {
            this.navigationFragment.getView().setVisibility(View.VISIBLE);
         }

         LocationNavigationFragment navigation = this.navigationFragment;
         // The location list is frozen for the switch: no child animation, scrolling, pruning or
         // focus search.
         navigation.locationList.setAnimateChildLayout(false);
         navigation.locationList.setScrollEnabled(false);
         this.navigationFragment.locationList.setPruneChild(false);
         this.navigationFragment.locationList.setFocusSearchDisabled(true);
         boolean shown = this.navigationShown;
         this.navigationTransition = null;

         // Without a transition the navigation is switched directly below.
         inflateTransition: {
            Transition transition;
            try {
               FragmentActivity activity = this.getActivity();
               int transitionId;
               if (shown) {
                  transitionId = R.transition.tv_navigation_in;
               } else {
                  transitionId = R.transition.tv_navigation_out;
               }

               transition = TransitionInflater.from(activity).inflateTransition(transitionId);
               this.navigationTransition = transition;
            } catch (Exception e) {
               // On a failed hide, the dock is hidden and content takes focus right away; the
               // direct switch below then runs as well, because navigationTransition stays null.
               if (!shown) {
                  this.navigationFragment.getView().setVisibility(View.GONE);
                  this.contentFragment.getView().requestFocus();
               }

               CrashlyticsReporter crashLogger = Registry.sharedInstance;
               DebugLog.report(e);
               break inflateTransition;
            }

            // (leanback TransitionHelper.addTransitionListener: the served TransitionListener the callback extends)
            androidx.leanback.transition.TransitionHelper.addTransitionListener(transition, new ViewToggleCallback(this, shown));
         }

         Transition transition = this.navigationTransition;
         // The direct switch expands or collapses the margin and sets visibility to 0 (VISIBLE) or
         // 8 (GONE). When hiding, it moves focus back to the content.
         if (transition == null) {
            this.setNavigationExpanded(show);
            int visibility;
            if (show) {
               visibility = 0;
            } else {
               visibility = 8;
            }

            this.navigationFragment.getView().setVisibility(visibility);
            if (!show) {
               this.contentFragment.getView().requestFocus();
            }

            this.navigationFragment.configureGrid(show);
         } else {
            Scene scene;
            if (show) {
               scene = this.navigationInScene;
            } else {
               scene = this.navigationOutScene;
            }

            // With a transition, the chosen scene's runnable applies the change, animated by the
            // inflated transition.
            TransitionManager.go(scene, transition);
         }

      }
   }

   /**
    * The navigation dock as an on/off state: the navigation fragment turns it off once a location
    * is chosen (LocationNavigationFragment), which closes the dock while it is shown.
    */
   public final void setEnabled(boolean enabled) {
      // Only disabling has an effect, and only while the dock is shown; enabling never opens it.
      if (!enabled && this.navigationShown) {
         this.animateNavigation(false);
      }
   }
}
