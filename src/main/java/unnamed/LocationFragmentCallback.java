/*
 * Handles the callbacks of a location properties screen, with switchId choosing which handler
 * invoke runs against the shared LocationFragment. The cases cover the location permission
 * request, dialogs for renaming, season override and restricted access, filling the landscape,
 * season, weather, config and home-location sections of rootView, and returning the edited
 * location to the calling activity. Several handlers hand new instances of this class or sibling
 * listeners bound to the same fragment to dialogs, so a dialog's answer comes back under another
 * id, as the rename dialog answers through id 6. Most cases return UnitValue.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import rs.core.MpLoggerKt;

import yo.ui.view.YoSwitch;

public final class LocationFragmentCallback implements ScopeInitializer {
    /**
     * Selects the case in invoke; ids 0 to 13 are distinct handlers and any other id treats the
     * argument as a TypeDescriptor2.
     */
    public final int switchId;
    public final LocationFragment fragment;

    public LocationFragmentCallback(LocationFragment fragment, int n) {
        this.switchId = n;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        int i = 0;
        // Only cases 0 and 13 return this variable; it becomes unit once their required value is
        // found non-null.
        UnitValue result = null;
        UnitValue unit = UnitValue.INSTANCE;
        LocationFragment locationFragment = this.fragment;
        switch (this.switchId) {
            case 0: {
                PageData pageData = (PageData) object;
                // getClass calls on arguments act as null checks: they throw NullPointerException
                // before any work when the argument is null.
                pageData.getClass();
                PermissionType permission = pageData.items[0];
                // Only the first requested permission is inspected, and it must be LOCATION;
                // anything else raises an Error rather than being ignored.
                if (permission != PermissionType.LOCATION) {
                    throw new Error("Unsupported permission " + permission);
                }
                MultiPanelController controller = locationFragment.permissionHelper;
                int count = pageData.count;
                String[] permissions = AnalyticsHolder.locationPermissions();
                IntArrayVisitor layout = pageData.layout;
                if (layout != null) {
                    // The request goes through the fragment's permissionHelper with the page's
                    // count, the location permission set and the page layout, which must be
                    // non-null.
                    controller.requestPermissions(count, permissions, layout);
                    result = unit;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return result;
            }
            case 1: {
                ((LayoutOptions) object).getClass();
                androidx.fragment.app.FragmentActivity activity = locationFragment.getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // Message and hint are translated separately and joined with a single space.
                String message = LocaleManager.translate("Location access restricted for YoWindow.");
                String hint = LocaleManager.translate("Enable location access in YoWindow system settings.");
                builder.setMessage(new StringBuilder(message).append(" ").append(hint).toString());
                // The positive button opens the system settings through ActionClickListener with
                // id 1 on the same fragment; no negative button is set.
                builder.setPositiveButton(LocaleManager.format("Open {0}", LocaleManager.getSettingsText()), new ActionClickListener(locationFragment, 1));
                builder.create().show();
                return unit;
            }
            case 2: {
                LocationChangeInfo changeInfo = (LocationChangeInfo) object;
                changeInfo.getClass();
                Intent intent = new Intent();
                // The extras carry the location id, whether the home location changed and whether
                // it was renamed; the key spellings must match whatever reads this result.
                intent.putExtra("extra_location_id", changeInfo.id);
                intent.putExtra("exta_location_changed", changeInfo.homeChanged);
                intent.putExtra("extra_location_renamed", changeInfo.renamed);
                // The log line records the full change info under the fragment's tag before the
                // activity closes.
                String tag = locationFragment.tag;
                tag.getClass();
                MpLoggerKt.log(tag, "onResult: " + changeInfo);
                Activity activity = locationFragment.requireActivity();
                activity.getClass();
                // -1 is Activity.RESULT_OK; the activity finishes right after so the caller
                // receives these extras.
                activity.setResult(-1, intent);
                activity.finish();
                return unit;
            }
            case 3: {
                ((StateFlags2) object).getClass();
                // Makes the activity rebuild its options menu so menu items reflect the new state.
                locationFragment.requireActivity().invalidateOptionsMenu();
                return unit;
            }
            case 4: {
                String string = (String) object;
                string.getClass();
                MultiPanelController dialogController = new MultiPanelController(Objects.requireNonNull(locationFragment.requireActivity()), 7);
                // Cancelling runs DeferredAction5 id 29 and confirming sends the typed name to
                // case 6 of this class; the dialog, prefilled with the current name passed in, is
                // kept in locationFragment.dialog.
                dialogController.cancelAction = new DeferredAction5(locationFragment, 29);
                dialogController.resultCallback = new LocationFragmentCallback(locationFragment, 6);
                (locationFragment.dialog = dialogController.createInputDialog(LocaleManager.translate("Rename"), 1, LocaleManager.translate("Name"), string)).show();
                return unit;
            }
            case 5: {
                String string = (String) object;
                string.getClass();
                // rootView is re-read and re-checked before each use because it is a plain field;
                // a null value is reported through throwUninitialized naming the field. This
                // section gets a translated heading, the passed landscape name and a click
                // listener.
                View rootView = locationFragment.rootView;
                if (rootView == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                ((TextView) rootView.findViewById(2131362440)).setText(LocaleManager.translate("Landscape"));
                View rootView2 = locationFragment.rootView;
                if (rootView2 == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                ((TextView) rootView2.findViewById(2131362434)).setText(string);
                View rootView3 = locationFragment.rootView;
                if (rootView3 == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                rootView3.findViewById(2131362438).setOnClickListener(new ClickActionListener(locationFragment, 1));
                return unit;
            }
            case 6: {
                String string = (String) object;
                string.getClass();
                LocationPropertiesViewModel viewModel = locationFragment.viewModel;
                if (viewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                // renamed is only ever set here, never cleared: renaming "Home" to "Home" keeps
                // its earlier value, while any real change makes it true.
                if (!viewModel.getLocationInfo().getName().equals(string)) {
                    viewModel.renamed = true;
                }
                // The name is written and applied even when unchanged, then title and permission
                // state are refreshed.
                viewModel.getLocationInfo().setName(string);
                viewModel.getLocationInfo().apply();
                viewModel.updateTitle();
                viewModel.updateLocationPermission();
                return unit;
            }
            case 7: {
                SeasonLabelState seasonState = (SeasonLabelState) object;
                seasonState.getClass();
                View rootView = locationFragment.rootView;
                if (rootView == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                // The season row is shown only while AnalyticsAsserts.assertsEnabled is true.
                rootView.findViewById(2131362843).setVisibility(AnalyticsAsserts.assertsEnabled ? View.VISIBLE : View.GONE);
                View rootView2 = locationFragment.rootView;
                if (rootView2 == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                TextView titleView = (TextView) rootView2.findViewById(2131363018);
                titleView.setText(LocaleManager.translate("Override current season"));
                titleView.setOnClickListener(new ClickActionListener(locationFragment, 2));
                View rootView3 = locationFragment.rootView;
                if (rootView3 == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                TextView seasonView = (TextView) rootView3.findViewById(2131362842);
                seasonView.setOnClickListener(new ClickActionListener(locationFragment, 3));
                // The label text comes straight from seasonState, while the switch reflects
                // seasonSelected.
                seasonView.setText(seasonState.label);
                SwitchCompat seasonSwitch = locationFragment.getSwitchView();
                // The listener is detached around setChecked so syncing the switch to seasonState
                // does not fire LocationSwitchListener as if the user had toggled it.
                seasonSwitch.setOnCheckedChangeListener(null);
                seasonSwitch.setChecked(seasonState.seasonSelected);
                seasonSwitch.setOnCheckedChangeListener(new LocationSwitchListener(locationFragment, 0));
                // The title and season label are enabled only while a season override is selected.
                boolean enabled = seasonState.seasonSelected;
                View rootView4 = locationFragment.rootView;
                if (rootView4 == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                rootView4.findViewById(2131363018).setEnabled(enabled);
                View rootView5 = locationFragment.rootView;
                if (rootView5 == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                rootView5.findViewById(2131362842).setEnabled(enabled);
                return unit;
            }
            case 8: {
                // The argument is the currently selected season index, unboxed, so a null argument
                // throws NullPointerException.
                int selected = (Integer) object;
                // Names follow SeasonMap.seasonIds order up to the size of seasonNames; an id with
                // no name shows as a translated empty string. Three names give a three-item list
                // with the given index preselected.
                int n = SeasonMap.seasonNames.size();
                String[] stringArray = new String[n];
                for (; i < n; i++) {
                    String name = (String) SeasonMap.seasonNames.get(SeasonMap.seasonIds.get(i));
                    if (name == null) {
                        name = "";
                    }
                    stringArray[i] = LocaleManager.translate(name);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(locationFragment.getActivity());
                builder.setTitle(LocaleManager.translate("Override current season"));
                // Picking an item goes to ActionClickListener id 2 and cancelling to
                // CancelCheckboxListener id 1, both bound to this fragment.
                builder.setSingleChoiceItems((CharSequence[]) stringArray, selected, new ActionClickListener(locationFragment, 2));
                builder.setOnCancelListener(new CancelCheckboxListener(locationFragment, 1));
                builder.create().show();
                return unit;
            }
            case 9: {
                String[] args = new String[1];
                (args[0] = (String) object).getClass();
                // Locale.ROOT keeps the upper-casing the same whatever the device locale.
                String title = LocaleManager.translate("Warning").toUpperCase(Locale.ROOT);
                title.getClass();
                // The argument, null-checked above, fills the {0} slot of the question.
                String message = LocaleManager.format("Do you really want to override the season for {0}?", args);
                AlertDialog.Builder builder = new AlertDialog.Builder(locationFragment.getActivity());
                builder.setMessage(message);
                builder.setTitle(title);
                // OK confirms through ActionClickListener id 0; the Cancel button goes to
                // DismissClickListener id 5, and cancelling the dialog goes to
                // CancelCheckboxListener id 0.
                builder.setPositiveButton("OK", new ActionClickListener(locationFragment, 0));
                builder.setNegativeButton(LocaleManager.translate("Cancel"), new DismissClickListener(5));
                builder.setOnCancelListener(new CancelCheckboxListener(locationFragment, 0));
                builder.create().show();
                return unit;
            }
            case 10: {
                ((List) object).getClass();
                LocationPropertiesViewModel locationPropertiesViewModel = locationFragment.viewModel;
                if (locationPropertiesViewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                // The passed list is only null-checked; emptiness is read from the view model's
                // weatherStations value, which decides both the title visibility and the child
                // fragment.
                boolean bl = ((Collection) locationPropertiesViewModel.weatherStations.value).isEmpty();
                boolean bl2 = !bl;
                View rootView = locationFragment.rootView;
                if (rootView == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                TextView weatherTitle = (TextView) rootView.findViewById(2131363128);
                weatherTitle.getClass();
                LayoutInflaters.setVisible(weatherTitle, bl2);
                if (bl) {
                    // With no stations, any weather fragment already in the container is removed;
                    // when none is there no transaction is made.
                    androidx.fragment.app.Fragment existing = locationFragment.getChildFragmentManager().findFragmentById(2131363140);
                    if (existing != null) {
                        androidx.fragment.app.FragmentManager childFragmentManager = locationFragment.getChildFragmentManager();
                        childFragmentManager.getClass();
                        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                        transaction.remove(existing);
                        transaction.commit();
                    }
                } else {
                    // The title text is set only when stations exist, since it is hidden
                    // otherwise.
                    weatherTitle.setText(LocaleManager.translate("Weather"));
                    LocationPropertiesViewModel viewModel = locationFragment.viewModel;
                    if (viewModel == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    String locationId = viewModel.getLocationId();
                    androidx.fragment.app.Fragment weatherFragment = new WeatherPropertiesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_location_id", locationId);
                    weatherFragment.setArguments(bundle);
                    weatherFragment.setArguments(locationFragment.getArguments());
                    androidx.fragment.app.FragmentManager childFragmentManager = locationFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    // replace swaps out whatever occupies the weather container, so repeated calls
                    // keep at most one weather fragment there.
                    transaction.replace(2131363140, weatherFragment, null);
                    transaction.commit();
                }
                return unit;
            }
            case 11: {
                ConfigEntry configEntry = (ConfigEntry) object;
                configEntry.getClass();
                View rootView = locationFragment.rootView;
                if (rootView == null) {
                    AppUtilsKt.throwUninitialized("rootView");
                    throw null;
                }
                View panel = rootView.findViewById(2131362514);
                panel.getClass();
                // The panel is visible exactly when configEntry.enabled; label and value are
                // filled only then, and a null label or value is reported through
                // throwUninitialized.
                LayoutInflaters.setVisible(panel, configEntry.enabled);
                if (configEntry.enabled) {
                    View rootView2 = locationFragment.rootView;
                    if (rootView2 == null) {
                        AppUtilsKt.throwUninitialized("rootView");
                        throw null;
                    }
                    TextView labelView = (TextView) rootView2.findViewById(2131362515);
                    String label = configEntry.label;
                    if (label == null) {
                        AppUtilsKt.throwUninitialized("label");
                        throw null;
                    }
                    labelView.setText(label);
                    View rootView3 = locationFragment.rootView;
                    if (rootView3 == null) {
                        AppUtilsKt.throwUninitialized("rootView");
                        throw null;
                    }
                    TextView valueView = (TextView) rootView3.findViewById(2131362513);
                    String string = configEntry.value;
                    if (string == null) {
                        AppUtilsKt.throwUninitialized("text");
                        throw null;
                    }
                    valueView.setText(string);
                }
                return unit;
            }
            case 12: {
                String string = (String) object;
                string.getClass();
                // Sets the host activity's title, not a view inside the fragment.
                locationFragment.requireActivity().setTitle(string);
                return unit;
            }
            case 13: {
                ((GeoState) object).getClass();
                LocationPropertiesViewModel viewModel = locationFragment.viewModel;
                if (viewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                // The section is rebuilt from the view model's current geoState, not from the
                // argument, which is only null-checked; a null state goes to throwIllegalState.
                Object value = viewModel.geoState.value;
                if (value != null) {
                    GeoState state = (GeoState) value;
                    String tag = locationFragment.tag;
                    tag.getClass();
                    // Each update logs the whole state under the fragment's tag.
                    MpLoggerKt.log(tag, "updateHomeSection: " + state);
                    View rootView = locationFragment.rootView;
                    if (rootView == null) {
                        AppUtilsKt.throwUninitialized("rootView");
                        throw null;
                    }
                    View section = rootView.findViewById(2131362363);
                    section.getClass();
                    // The contents of the section are updated only when the state is requested.
                    EasingBase.setVisible(section, state.requested);
                    if (state.requested) {
                        // The icon resource depends on whether the current location is active.
                        View icon = section.findViewById(2131362387);
                        icon.getClass();
                        ((ImageView) icon).setImageResource(state.active ? 2131231077 : 2131230985);
                        View switchView = section.findViewById(2131363098);
                        switchView.getClass();
                        YoSwitch yoSwitch = (YoSwitch) switchView;
                        yoSwitch.setText(LocaleManager.translate("Use current location"));
                        // As with the season switch, the listener is removed while syncing so
                        // setChecked does not echo back into LocationSwitchListener id 1.
                        yoSwitch.setOnCheckedChangeListener(null);
                        yoSwitch.setChecked(state.active);
                        yoSwitch.setOnCheckedChangeListener(new LocationSwitchListener(locationFragment, 1));
                        ((TextView) section.findViewById(2131362629)).setText(state.locationName);
                    }
                    result = unit;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                }
                return result;
            }
            default: {
                TypeDescriptor2 descriptor = (TypeDescriptor2) object;
                descriptor.getClass();
                int n = descriptor.flags;
                // Flags 11 opens the system location source settings and 12 launches the landscape
                // picker; any other flags value does nothing.
                if (n == 11) {
                    Activity activity = locationFragment.requireActivity();
                    activity.getClass();
                    // A device without that settings screen throws ActivityNotFoundException,
                    // which is ignored so the tap simply has no effect.
                    try {
                        activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                    }
                    Activity activity2 = locationFragment.requireActivity();
                    activity2.getClass();
                    try {
                        activity2.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                    }
                } else if (n == 12) {
                    LocationPropertiesViewModel viewModel = locationFragment.viewModel;
                    if (viewModel == null) {
                        AppUtilsKt.throwUninitialized("viewModel");
                        throw null;
                    }
                    String resolvedLocationId = viewModel.resolvedLocationId;
                    // A missing resolved location id is reported before the picker starts, so the
                    // picker never receives a null id.
                    if (resolvedLocationId == null) {
                        AppUtilsKt.throwUninitialized("resolvedLocationId");
                        throw null;
                    }
                    Intent intent = new Intent("yo.lib.mp.ui.ACTION_PICK_LANDSCAPE");
                    intent.putExtra("resolvedLocationId", resolvedLocationId);
                    intent.putExtra("extra_landscape_selection_mode", true);
                    // The picker's answer comes back to the fragment's onActivityResult with
                    // request code 12.
                    locationFragment.startActivityForResult(intent, 12);
                }
                return unit;
            }
        }
    }
}
