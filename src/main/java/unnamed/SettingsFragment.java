/*
 * Builds the top-level settings screen of a guided-step UI, with one action per setting and the
 * current value shown as its description. addActions fills the list when the screen is built and
 * keeps references to the units, weather and sound items. onStart rewrites those three
 * descriptions so that changes made in a pushed sub-screen show up on return. onActionClicked
 * dispatches on the id each item was created with, either pushing a sub-fragment or finishing the
 * activity with a result code.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import java.util.ArrayList;

import yo.app.R;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.options.SoundOptions;

public class SettingsFragment extends BaseGuidedFragment {
    public ItemState unitsItem;
    public ItemState soundItem;
    public ItemState weatherItem;

    /**
     * Joins the mapped names of the current and forecast weather sources with " / ", for example
     * "A / B" when they differ.
     */
    public static String getWeatherLabel() {
        String current = WeatherRequestCache.resolveSourceOrDefault("current");
        String forecast = WeatherRequestCache.resolveSourceOrDefault("forecast");
        return WeatherRequestCache.getMappedSource(current) + " / " + WeatherRequestCache.getMappedSource(forecast);
    }

    @Override
    public final MultiPanelController createHeaderItem() {
        String title = LocaleManager.translate("Options");
        // A translation that comes back as the literal "Options" is replaced by "Settings".
        if (title.equals("Options")) {
            title = "Settings";
        }
        String name = this.getString(R.string.app_name);
        Drawable iconDrawable = androidx.core.content.ContextCompat.getDrawable(this.getActivity(), R.drawable.ic_settings_white_48dp);
        return new MultiPanelController(title, null, name, iconDrawable, 6);
    }

    @Override
    public final boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public final void onActionClicked(ItemState action) {
        // Ids match those given in addActions; an id with no case, such as 6, does nothing.
        switch ((int) action.id) {
            case 1:
                MemoryUtils.openDaydreamSettings(this.getActivity());
                return;
            case 2:
                androidx.leanback.app.GuidedStepSupportFragment.add(this.getParentFragmentManager(), new UnitsSettingsFragment());
                return;
            case 3:
                androidx.leanback.app.GuidedStepSupportFragment.add(this.getParentFragmentManager(), new SoundVolumeSettings());
                return;
            case 4:
                DebugLog.log("onLocations()");
                return;
            case 5:
                androidx.leanback.app.GuidedStepSupportFragment.add(this.getParentFragmentManager(), new WeatherRowsFragment());
                return;
            case 7:
                androidx.leanback.app.GuidedStepSupportFragment.add(this.getParentFragmentManager(), new AboutSettingsFragment());
                return;
            case 8: {
                // The result is set before finish so the caller receives it; the toast still shows
                // after the activity starts finishing.
                this.getActivity().setResult(5);
                this.getActivity().finish();
                Toast.makeText(this.getActivity(), LocaleManager.translate("Thank you!"), Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                androidx.leanback.app.GuidedStepSupportFragment.add(this.getParentFragmentManager(), new WaterToggleSetting());
                return;
            }
            case 10: {
                androidx.leanback.app.GuidedStepSupportFragment.add(this.getParentFragmentManager(), new ScreensaverSettingsItem());
                return;
            }
            case 11: {
                this.getActivity().setResult(12);
                this.getActivity().finish();
                Toast.makeText(this.getActivity(), LocaleManager.translate("OK"), Toast.LENGTH_SHORT).show();
                return;
            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Guards against onStart running before addActions has created unitsItem.
        if (this.isInitialized()) {
            this.unitsItem.description = TemperatureFormatter.getUnitsName();
            if (this.weatherItem != null) {
                this.weatherItem.description = SettingsFragment.getWeatherLabel();
            }
            if (this.soundItem != null) {
                // Same percentage as addActions builds: a volume of 0.75 gives "75%", and the int
                // cast truncates, so 0.999 gives "99%".
                this.soundItem.description = CommonUtils.appendIntAndString(new StringBuilder(), (int) (SoundOptions.INSTANCE.getVolume() * 100.0f), "%");
            }
        }
    }

    @Override
    public final void addActions(final ArrayList actions) {
        String value;
        ItemState aboutItem;
        // The Daydream action is left out when the store type is Amazon.
        if (StoreFeatures.storeType != StoreType.AMAZON) {
            boolean quirksEnabled = DeviceQuirks.quirksEnabled;
            actions.add(this.createItem(1L, LocaleManager.translate("Daydream"), LocaleManager.translate("Set As Daydream")));
        }
        LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
        LandscapeManager landscapeManager = YoModel.INSTANCE.getLandscapeManager();
        // The location manager is made ready before selectedId is read.
        LocationManager2.ensureInitialized();
        // Resolves which landscape belongs to the selected location; a null info simply skips the
        // Water item.
        LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(landscapeManager.resolveLandscapeIdForLocationId(locationManager.selectedId));
        // Water is offered only when the landscape has a manifest whose default view defines
        // water.
        if (landscapeInfo != null && landscapeInfo.hasManifest && landscapeInfo.getManifest().getDefaultView().getWater() != null) {
            if (AppSettings.isShowWaterInPhotoLandscapes()) {
                value = LocaleManager.translate("On");
            } else {
                value = LocaleManager.translate("Off");
            }
            actions.add(this.createItem(9L, LocaleManager.translate("Water"), value));
        }
        String value2 = TemperatureFormatter.getUnitsName();
        // Kept in a field so onStart can refresh its description later.
        this.unitsItem = this.createItem(2L, LocaleManager.translate("Units"), value2);
        actions.add(this.unitsItem);
        String value3 = SettingsFragment.getWeatherLabel();
        this.weatherItem = this.createItem(5L, LocaleManager.translate("Weather"), value3);
        actions.add(this.weatherItem);
        value = (int) (SoundOptions.INSTANCE.getVolume() * 100.0f) + "%";
        this.soundItem = this.createItem(3L, LocaleManager.translate("Sound"), value);
        actions.add(this.soundItem);
        boolean keepScreenOn3 = AppSettings.keepScreenOn;
        if (keepScreenOn3) {
            value2 = LocaleManager.translate("On");
        } else {
            value2 = LocaleManager.translate("Off");
        }
        // Items are added in display order, so this list order is the order shown on screen.
        actions.add(this.createItem(10L, LocaleManager.translate("Disable screensaver"), value2));
        aboutItem = this.createItem(7L, LocaleManager.translate("About"), null);
        actions.add(aboutItem);
        actions.add(this.createItem(8L, LocaleManager.translate("Send report"), null));
    }

    /**
     * Builds a plain action item with the given id, title and description; the id is the key
     * onActionClicked switches on.
     */
    private ItemState createItem(long id, String title, String description) {
        getActivity();
        ItemState item = new ItemState();
        item.id = -1L;
        new ArrayList<>();
        item.id = id;
        item.title = title;
        item.editTitle = null;
        item.description = description;
        item.editDescription = null;
        item.icon = null;
        // plain text without suggestions
        item.inputType = 524289;
        item.descriptionInputType = 524289;
        item.editInputType = 1;
        item.descriptionEditInputType = 1;
        // default action flags
        item.actionFlags = 112;
        item.checkSetId = 0;
        return item;
    }
}
