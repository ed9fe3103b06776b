/*
 * Properties screen for one location, driven by a LocationPropertiesViewModel that onCreate
 * obtains from the fragment's ViewModelStore. createView inflates the layout, installs the toolbar
 * and connects fifteen callbacks to view-model signals. onViewCreated then hands the location id
 * and home flag from the arguments to the view model and starts its first loads, and onDestroyView
 * clears those signals' listeners again. Menu actions, landscape-picker results and the back press
 * write changes through the view model and the location manager. Methods that read viewModel or
 * rootView throw if they run before onCreate or createView has set them.
 */
package unnamed;

import yo.app.R;
import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.Objects;
import java.util.WeakHashMap;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class LocationFragment extends BaseFragment {

  /**
   * Assigned once in onCreate. The view model can outlive this fragment's view, which is why the
   * listeners connected in createView are removed in onDestroyView.
   */
  public LocationPropertiesViewModel viewModel;

  /**
   * Root view inflated in createView; getSwitchView and onViewCreated find their child views under
   * it.
   */
  public ViewGroup rootView;

  /**
   * Built with this fragment at construction; onRequestPermissionsResult hands it the results for
   * request codes it is waiting on.
   */
  public final MultiPanelController permissionHelper;

  /**
   * Dismissed in onStop when set, so a dialog does not stay up after the fragment stops.
   */
  public AlertDialog dialog;

  public LocationFragment() {
    super();
    // Used as the log tag in onActivityResult.
    this.tag = "LocationPropertiesFragment";
    this.permissionHelper = new MultiPanelController(this);
  }

  /**
   * Saves the season choice on leaving and returns true. The selected season id, or null when no
   * season is selected, goes either to the geo-location record or to the location's own info. The
   * location manager is then invalidated and applied, and a LocationChangeInfo is dispatched on
   * resolvedSignal, which reaches the callback connected in createView.
   */
  @Override  // unnamed.BaseFragment
  public final boolean onBackPressed() {
    LocationPropertiesViewModel viewModel = this.viewModel;
    if (viewModel == null) {
      AppUtilsKt.throwUninitialized("viewModel");
      throw null;
    }
    MpLoggerKt.printWithTag("LocationPropertiesViewModel", "onBackPressed");
    String selectedSeasonId = null;
    int i2;
    // A season id is looked up only when the label marks a season as selected and seasonIndex is
    // at least 0. For index 2 the id is seasonIds entry 2; in every other case null is stored.
    if (((SeasonLabelState) viewModel.seasonLabel.value).seasonSelected && (i2 = viewModel.seasonIndex) >= 0) {
      selectedSeasonId = (String) SeasonMap.seasonIds.get(i2);
    }
    // For the geo-location, the shared geo record is updated in place, and markChanged runs only
    // when the id really differs. equalsNullSafe treats two nulls as equal, so null replacing null
    // marks nothing.
    if (viewModel.isGeoLocationActive()) {
      LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
      LocationInfo3 locationInfo = locationManager.geoLocationInfo;
      String seasonId = selectedSeasonId;
      locationInfo.ensureReady();
      if (!AppUtilsKt.equalsNullSafe(locationInfo.seasonId, seasonId)) {
        locationInfo.seasonId = seasonId;
        locationInfo.markChanged();
      }
      locationInfo.dispatchPendingUpdate();
    } else {
      LocationInfo info = viewModel.getLocationInfo();
      info.setSeasonId(selectedSeasonId);
      info.apply();
    }
    // Both branches end here, so the manager is invalidated and applied whichever record changed.
    LocationManager2 locationManager2 = YoModel.INSTANCE.getLocationManager();
    locationManager2.invalidate();
    locationManager2.apply();
    LocationChangeInfo locationPropertiesChangeEvent = new LocationChangeInfo();
    String locationId = "";
    locationPropertiesChangeEvent.id = locationId;
    // homeChanged is true only when both initialized and isHome are set; in this file initialized
    // is set only by the set-home menu action.
    locationPropertiesChangeEvent.homeChanged = viewModel.initialized & viewModel.isHome;
    String str = viewModel._locationId;
    // The event id starts as an empty string and is then replaced by _locationId. If _locationId
    // is null, the method throws after the location manager has already been applied.
    if (str == null) {
      AppUtilsKt.throwUninitialized("_locationId");
      throw null;
    }
    locationId = str;
    locationPropertiesChangeEvent.id = locationId;
    locationPropertiesChangeEvent.renamed = viewModel.renamed;
    viewModel.resolvedSignal.dispatch(locationPropertiesChangeEvent);
    return true;
  }

  /**
   * Inflates the screen without attaching it to the container and makes its toolbar the activity's
   * support action bar with an up arrow. It then connects one callback per view-model signal; each
   * callback is tied to this fragment except the pendingSignal one, which is tied to the activity.
   * It ends by installing a window-insets listener on the root and returning the root. It throws
   * if the fragment has no AppCompatActivity host or viewModel is still null.
   */
  @Override
  public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View inflate = layoutInflater.inflate(R.layout.fragment_location, viewGroup, false);
    inflate.getClass();
    ViewGroup inflatedRoot =  (ViewGroup)inflate;
    this.rootView = inflatedRoot;
    AppCompatActivity activity = (AppCompatActivity)this.getActivity();
    activity.getClass();
    View viewR = this.rootView;
    if (viewR != null) {
      ViewGroup root =  (ViewGroup)viewR;
      Toolbar findViewById = root.findViewById(R.id.toolbar);
      // The toolbar must become the support action bar before getSupportActionBar is read;
      // otherwise the up arrow would be set on another bar or on none.
      activity.setSupportActionBar(findViewById);
      findViewById.setNavigationOnClickListener(new ClickActionListener2(this, 0));
      androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
      if (supportActionBar != null) {
        supportActionBar.setDisplayHomeAsUpEnabled(true);
      }
      LocationPropertiesViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        // Each viewModel read below is checked again, and a null at any step ends in
        // throwUninitialized. Every signal connected here is cleared in onDestroyView, so a
        // recreated view does not add a second set of callbacks.
        SignalDispatcher signalDispatcher = viewModel.titleState;
        CallbackAdapter2 callback = new CallbackAdapter2(this, 12);
        signalDispatcher.getClass();
        signalDispatcher.connect(callback);
        LocationPropertiesViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
          SignalDispatcher signalDispatcher2 = viewModel2.geoState;
          CallbackAdapter2 callback2 = new CallbackAdapter2(this, 13);
          signalDispatcher2.getClass();
          signalDispatcher2.connect(callback2);
          LocationPropertiesViewModel viewModel3 = this.viewModel;
          if (viewModel3 != null) {
            SignalDispatcher signalDispatcher3 = viewModel3.errorSignal;
            CallbackAdapter2 callback3 = new CallbackAdapter2(this, 14);
            signalDispatcher3.getClass();
            signalDispatcher3.connect(callback3);
            LocationPropertiesViewModel viewModel4 = this.viewModel;
            if (viewModel4 != null) {
              SignalDispatcher signalDispatcher4 = viewModel4.pendingSignal;
              // This callback holds the activity, not the fragment.
              CallbackAdapter2 callback4 = new CallbackAdapter2(activity, 28);
              signalDispatcher4.getClass();
              signalDispatcher4.connect(callback4);
              LocationPropertiesViewModel viewModel5 = this.viewModel;
              if (viewModel5 != null) {
                SignalDispatcher signalDispatcher5 = viewModel5.permissionSignal;
                CallbackAdapter2 callback5 = new CallbackAdapter2(this, 0);
                signalDispatcher5.getClass();
                signalDispatcher5.connect(callback5);
                LocationPropertiesViewModel viewModel6 = this.viewModel;
                if (viewModel6 != null) {
                  SignalDispatcher signalDispatcher6 = viewModel6.layoutSignal;
                  CallbackAdapter2 callback6 = new CallbackAdapter2(this, 1);
                  signalDispatcher6.getClass();
                  signalDispatcher6.connect(callback6);
                  LocationPropertiesViewModel viewModel7 = this.viewModel;
                  if (viewModel7 != null) {
                    SignalDispatcher signalDispatcher7 = viewModel7.resolvedSignal;
                    CallbackAdapter2 callback7 = new CallbackAdapter2(this, 2);
                    signalDispatcher7.getClass();
                    signalDispatcher7.connect(callback7);
                    LocationPropertiesViewModel viewModel8 = this.viewModel;
                    if (viewModel8 != null) {
                      SignalDispatcher signalDispatcher8 = viewModel8.settingsSignal;
                      CallbackAdapter2 callback8 = new CallbackAdapter2(this, 3);
                      signalDispatcher8.getClass();
                      signalDispatcher8.connect(callback8);
                      LocationPropertiesViewModel viewModel9 = this.viewModel;
                      if (viewModel9 != null) {
                        SignalDispatcher signalDispatcher9 = viewModel9.renameSignal;
                        CallbackAdapter2 callback9 = new CallbackAdapter2(this, 4);
                        signalDispatcher9.getClass();
                        signalDispatcher9.connect(callback9);
                        LocationPropertiesViewModel viewModel10 = this.viewModel;
                        if (viewModel10 != null) {
                          SignalDispatcher signalDispatcher10 = viewModel10.landscapeName;
                          CallbackAdapter2 callback10 = new CallbackAdapter2(this, 5);
                          signalDispatcher10.getClass();
                          signalDispatcher10.connect(callback10);
                          LocationPropertiesViewModel viewModel11 = this.viewModel;
                          if (viewModel11 != null) {
                            SignalDispatcher signalDispatcher11 = viewModel11.seasonLabel;
                            CallbackAdapter2 callback11 = new CallbackAdapter2(this, 7);
                            signalDispatcher11.getClass();
                            signalDispatcher11.connect(callback11);
                            LocationPropertiesViewModel viewModel12 = this.viewModel;
                            if (viewModel12 != null) {
                              SignalDispatcher signalDispatcher12 = viewModel12.seasonSignal;
                              CallbackAdapter2 callback12 = new CallbackAdapter2(this, 8);
                              signalDispatcher12.getClass();
                              signalDispatcher12.connect(callback12);
                              LocationPropertiesViewModel viewModel13 = this.viewModel;
                              if (viewModel13 != null) {
                                SignalDispatcher signalDispatcher13 = viewModel13.locationChanges;
                                CallbackAdapter2 callback13 = new CallbackAdapter2(this, 9);
                                signalDispatcher13.getClass();
                                signalDispatcher13.connect(callback13);
                                LocationPropertiesViewModel viewModel14 = this.viewModel;
                                if (viewModel14 != null) {
                                  SignalDispatcher signalDispatcher14 = viewModel14.weatherStations;
                                  CallbackAdapter2 callback14 = new CallbackAdapter2(this, 10);
                                  signalDispatcher14.getClass();
                                  signalDispatcher14.connect(callback14);
                                  LocationPropertiesViewModel viewModel15 = this.viewModel;
                                  if (viewModel15 != null) {
                                    SignalDispatcher signalDispatcher15 = viewModel15.configEntry;
                                    CallbackAdapter2 callback15 = new CallbackAdapter2(this, 11);
                                    signalDispatcher15.getClass();
                                    signalDispatcher15.connect(callback15);
                                    ViewGroup viewR3 = this.rootView;
                                    if (viewR3 == null) {
                                      AppUtilsKt.throwUninitialized("rootView");
                                      throw null;
                                    }
                                    Assert contentListener = new Assert(6);
                                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(viewR3, contentListener);
                                    View viewR4 = this.rootView;
                                    if (viewR4 == null) {
                                      AppUtilsKt.throwUninitialized("rootView");
                                      throw null;
                                    }
                                    return viewR4;
                                  }
                                  AppUtilsKt.throwUninitialized("viewModel");
                                  throw null;
                                }
                                AppUtilsKt.throwUninitialized("viewModel");
                                throw null;
                              }
                              AppUtilsKt.throwUninitialized("viewModel");
                              throw null;
                            }
                            AppUtilsKt.throwUninitialized("viewModel");
                            throw null;
                          }
                          AppUtilsKt.throwUninitialized("viewModel");
                          throw null;
                        }
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                      }
                      AppUtilsKt.throwUninitialized("viewModel");
                      throw null;
                    }
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                  }
                  AppUtilsKt.throwUninitialized("viewModel");
                  throw null;
                }
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
              }
              AppUtilsKt.throwUninitialized("viewModel");
              throw null;
            }
            AppUtilsKt.throwUninitialized("viewModel");
            throw null;
          }
          AppUtilsKt.throwUninitialized("viewModel");
          throw null;
        }
        AppUtilsKt.throwUninitialized("viewModel");
        throw null;
      }
      AppUtilsKt.throwUninitialized("viewModel");
      throw null;
    }
    AppUtilsKt.throwUninitialized("rootView");
    throw null;
  }

  /**
   * Looks up the switch under rootView by a fixed resource id. It throws if rootView is unset, the
   * id is not found or the view is not a SwitchCompat.
   */
  public final SwitchCompat getSwitchView() {
    View viewR = this.rootView;
    if (viewR == null) {
      AppUtilsKt.throwUninitialized("rootView");
      throw null;
    }
    View switchView = viewR.findViewById(2131362693);
    switchView.getClass();
    return (SwitchCompat) switchView;
  }

  /**
   * Handles only request code 12 with result -1 (Activity.RESULT_OK). The returned
   * selectedLandscapeId is stored on the location info and applied, and the landscape manifest is
   * reloaded. A missing intent or extra returns without calling super; every other outcome reaches
   * super.
   */
  @Override  // androidx.fragment.app.Fragment
  public final void onActivityResult(int i, int resultCode, Intent intent){
    Intent intent2;
    String str = this.tag;
    str.getClass();
    MpLoggerKt.printWithTag(str, "onActivityResult: request=" + i + ", result=" + resultCode);
    if (i == 12 && resultCode == -1) {
      if (intent != null) {
        intent2 = intent;
      } else {
        return;
      }
      String selectedLandscapeId = intent2.getStringExtra("selectedLandscapeId");
      if (selectedLandscapeId == null) {
        return;
      }
      LocationPropertiesViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        LocationInfo resolvedLocation = viewModel.getLocationInfo();
        resolvedLocation.setLandscapeId(selectedLandscapeId);
        resolvedLocation.apply();
        viewModel.loadLandscapeManifest();
      } else {
        AppUtilsKt.throwUninitialized("viewModel");
        throw null;
      }
    }
    super.onActivityResult(i, resultCode, intent);
  }

  /**
   * Gets the view model through a ViewModelProvider built from this fragment's store, factory and
   * creation extras, keyed like the provider's default key, so later requests from the same store
   * return the same instance. A class with no qualified name, such as a local or anonymous one, is
   * rejected. It then gives the view model a permission checker for the host activity, which
   * requireActivity demands be attached, and sets hasMenu.
   */
  @Override  // androidx.fragment.app.Fragment
  public final void onCreate(Bundle bundle){
    super.onCreate(bundle);
    androidx.lifecycle.ViewModelStore viewModelStoreHolder = this.getViewModelStore();
    androidx.lifecycle.ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
    androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.getDefaultViewModelCreationExtras();
    viewModelStoreHolder.getClass();
    factory.getClass();
    defaultViewModelCreationExtras.getClass();
    androidx.lifecycle.ViewModelProvider vmProvider = new androidx.lifecycle.ViewModelProvider(viewModelStoreHolder, factory, defaultViewModelCreationExtras);
    KClassRef kclass = ClassRefs.getOrCreateKotlinClass(LocationPropertiesViewModel.class);
    String canonicalName = kclass.qualifiedClassName();
    if (canonicalName != null) {
      LocationPropertiesViewModel viewModel = vmProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), LocationPropertiesViewModel.class);
      this.viewModel = viewModel;
      viewModel.permissionHelper = new ActivityPermissionChecker(Objects.requireNonNull(this.requireActivity()), Services.secondaryService);
      hasMenu = true;
    }
    else {
      ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }
  }

  /**
   * Rebuilds the menu from scratch each time; clear runs first so that inflating again does not
   * duplicate items. Rename visibility follows the visible flag of settingsSignal and set-home
   * visibility follows its enabled flag, which this file sets to !isHome, so set-home is hidden
   * for the home location.
   */
  @Override  // androidx.fragment.app.Fragment
  public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    menu.getClass();
    menuInflater.getClass();
    menu.clear();
    LocationPropertiesViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      StateFlags2 settingsState = (StateFlags2) viewModel.settingsSignal.value;
      menuInflater.inflate(R.menu.fragment_location, menu);
      MenuItem renameItem = menu.findItem(R.id.actionRename);
      renameItem.getClass();
      renameItem.setTitle(LocaleManager.translate("Rename"));
      renameItem.setVisible(settingsState.visible);
      MenuItem homeItem = menu.findItem(R.id.actionSetHome);
      homeItem.getClass();
      homeItem.setTitle(LocaleManager.translate("Set as Home"));
      homeItem.setVisible(settingsState.enabled);
      return;
    }
    AppUtilsKt.throwUninitialized("viewModel");
    throw null;
  }

  /**
   * Clears the listeners of every signal that createView connected, plus titleSignal,
   * stationSignal, landscapeSignal and weatherSignal, before calling super. Throws if viewModel is
   * null.
   */
  @Override  // androidx.fragment.app.Fragment
  public final void onDestroyView() {
    LocationPropertiesViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      MpLoggerKt.printWithTag("LocationPropertiesViewModel", "onDestroyView");
      viewModel.titleSignal.clearListeners();
      viewModel.stationSignal.clearListeners();
      viewModel.landscapeSignal.clearListeners();
      viewModel.seasonSignal.clearListeners();
      viewModel.pendingSignal.clearListeners();
      viewModel.landscapeName.clearListeners();
      viewModel.resolvedSignal.clearListeners();
      viewModel.settingsSignal.clearListeners();
      viewModel.renameSignal.clearListeners();
      viewModel.errorSignal.clearListeners();
      viewModel.seasonLabel.clearListeners();
      viewModel.weatherSignal.clearListeners();
      viewModel.weatherStations.clearListeners();
      viewModel.configEntry.clearListeners();
      viewModel.geoState.clearListeners();
      viewModel.locationChanges.clearListeners();
      viewModel.layoutSignal.clearListeners();
      viewModel.titleState.clearListeners();
      viewModel.permissionSignal.clearListeners();
      super.onDestroyView();
      return;
    }
    AppUtilsKt.throwUninitialized("viewModel");
    throw null;
  }

  /**
   * Set-home turns off geo-location and makes this location the home. It flags the view model as
   * initialized and home, refreshes its id, title and permission state, and publishes new settings
   * flags. Rename dispatches the current name on renameSignal. Other items go to super.
   */
  @Override  // androidx.fragment.app.Fragment
  public final boolean onOptionsItemSelected(MenuItem item) {
    item.getClass();
    if (item.getItemId() == R.id.actionSetHome) {
      LocationPropertiesViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        MpLoggerKt.printWithTag("LocationPropertiesViewModel", "onMakeHomeClick");
        YoModel model = YoModel.INSTANCE;
        LocationManager2 locationManager = model.getLocationManager();
        locationManager.setGeoLocationEnabled(false);
        LocationManager2 locationManager2 = model.getLocationManager();
        String u = viewModel._locationId;
        if (u == null) {
          AppUtilsKt.throwUninitialized("_locationId");
          throw null;
        }
        locationManager2.setHomeLocationId(u);
        viewModel.initialized = true;
        viewModel.isHome = true;
        viewModel.resolveLocationId();
        viewModel.updateTitle();
        viewModel.updateLocationPermission();
        StateFlags2 locationPropertiesUiState = new StateFlags2();
        // isHome was just set to true, so enabled is false and the set-home item is hidden the
        // next time the menu is built.
        locationPropertiesUiState.enabled = !viewModel.isHome;
        locationPropertiesUiState.visible = true;
        viewModel.settingsSignal.setValue(locationPropertiesUiState);
        return true;
      }
      AppUtilsKt.throwUninitialized("viewModel");
      throw null;
    }
    if (item.getItemId() == R.id.actionRename) {
      LocationPropertiesViewModel viewModel = this.viewModel;
      if (viewModel != null) {
        MpLoggerKt.printWithTag("LocationPropertiesViewModel", "onRenameClick");
        LocationInfo locationInfo = viewModel.getLocationInfo();
        String name = locationInfo.getName();
        viewModel.renameSignal.dispatch(name);
        return true;
      }
      AppUtilsKt.throwUninitialized("viewModel");
      throw null;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Results whose request code the permission helper is waiting for go only to the helper; all
   * others go to super.
   */
  @Override  // androidx.fragment.app.Fragment
  public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults){
    permissions.getClass();
    grantResults.getClass();
    MultiPanelController permissionHelper = this.permissionHelper;
    if (permissionHelper.hasPendingCallback(i)) {
      permissionHelper.onRequestPermissionsResult(i, permissions, grantResults);
      return;
    }
    super.onRequestPermissionsResult(i, permissions, grantResults);
  }

  @Override  // androidx.fragment.app.Fragment
  public final void onStop() {
    Dialog dialog = this.dialog;
    if (dialog != null) {
      dialog.dismiss();
    }
    super.onStop();
  }

  /**
   * Shows paddingBottomView only in debug-logged mode and sets the section title. When arguments
   * exist, it passes the location id and home flag to the view model and runs the first refreshes
   * and loads. A missing extra_location_id ends in throwIllegalState, and with no arguments the
   * view model is not set up at all.
   */
  @Override  // androidx.fragment.app.Fragment
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    boolean z = false;
    view.getClass();
    View viewR = this.rootView;
    if (viewR != null) {
      ViewGroup root = (ViewGroup)viewR;
      Object findViewById = root.findViewById(R.id.paddingBottomView);
      findViewById.getClass();
      View viewById = (View)findViewById;
      viewById.setVisibility(AnalyticsAsserts.debugLogged? View.VISIBLE : View.GONE);
      View viewR2 = this.rootView;
      if (viewR2 != null) {
        ViewGroup root2 = (ViewGroup)viewR2;
        TextView titleView = root2.findViewById(R.id.section_title);
        titleView.setText(LocaleManager.translate("Advanced"));
        Bundle bundleArguments = this.getArguments();
        if (bundleArguments != null) {
          LocationPropertiesViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            String str = bundleArguments.getString("extra_location_id");
            if (str != null) {
              // extra_is_home defaults to false when absent.
              boolean homeArgument = bundleArguments.getBoolean("extra_is_home", false);
              ConstantBoolean bu = new ConstantBoolean();
              bu.value = homeArgument;
              viewModel.params = bu;
              viewModel.isHome = homeArgument;
              viewModel._locationId = str;
              MpLoggerKt.printWithTag("LocationPropertiesViewModel", "onViewCreated: locationId=" + str);
              viewModel.resolveLocationId();
              viewModel.updateTitle();
              viewModel.updateLocationPermission();
              StateFlags2 actionState = new StateFlags2();
              actionState.enabled = !viewModel.isHome;
              actionState.visible = true;
              // enabled is the inverse of isHome, so set-home is offered only for a location that
              // is not already the home.
              viewModel.settingsSignal.setValue(actionState);
              viewModel.loadLandscapeManifest();
              viewModel.updateSeasonIndex();
              viewModel.updateSeasonLabel();
              viewModel.updateWeatherStations();
              ObservableValue2 dynamicValue = viewModel.configEntry;
              String logicalLocationId = null;
              // The location-id entry is filled only in debug-logged mode, where a null
              // resolvedLocationId throws. Otherwise logicalLocationId stays null and the entry is
              // disabled.
              if (AnalyticsAsserts.debugLogged) {
                logicalLocationId = viewModel.resolvedLocationId;
                if (logicalLocationId == null) {
                  AppUtilsKt.throwUninitialized("resolvedLocationId");
                  throw null;
                }
              }
              Object value = dynamicValue.value;
              value.getClass();
              ConfigEntry cfg = (ConfigEntry) value;
              // z is true exactly when no id is shown, so cfg.enabled ends up true only when a
              // location id was found.
              if (logicalLocationId == null) {
                z = true;
              }
              cfg.enabled = !z;
              if (logicalLocationId != null) {
                cfg.label = LocaleManager.translate("Location ID");
                // The value shown is whatever substringAfterColon returns for the id, under the
                // translated label.
                cfg.value = ViewBridge.substringAfterColon(logicalLocationId);
              }
              // The entry object was changed in place, so its own value is emitted again to make
              // listeners, such as the configEntry callback connected in createView, read the new
              // fields.
              dynamicValue.emit(dynamicValue.value);
              return;
            }
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
          }
          AppUtilsKt.throwUninitialized("viewModel");
          throw null;
        }
      }
      else {
        AppUtilsKt.throwUninitialized("rootView");
        throw null;
      }
    } else {
      AppUtilsKt.throwUninitialized("rootView");
      throw null;
    }
  }
}
