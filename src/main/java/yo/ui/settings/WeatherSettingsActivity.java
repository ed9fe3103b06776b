/*
 * Shows weather settings driven by a WeatherInfoPanel view model. Four WeatherSettingsEventHandler
 * objects, told apart by variants 0 to 3, are added to the panel's items in onActivityReady and
 * removed from the same items in onBeforeDestroy. The panel's current and forecast providers are
 * set to DialogAction objects. After this wiring, the panel reloads location from settings and
 * rebuilds its current, forecast, detail and summary items. Results from other screens go through
 * handleActivityResult; a result that arrives before the view is created is kept in
 * pendingRequestCode and replayed at the end of setup.
 */
package yo.ui.settings;

import unnamed.Assert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.WeakHashMap;

import rs.core.MpLoggerKt;

import unnamed.BaseActivity;
import unnamed.ClassRefs;
import unnamed.DialogAction;
import unnamed.KClassRef;
import unnamed.LocaleManager;
import unnamed.LocationManager2;
import unnamed.NavigationClickListener;
import unnamed.ThrowHelpers;
import unnamed.ViewStateBase;
import unnamed.WeatherInfoPanel;
import unnamed.WeatherSettingsEventHandler;

import yo.lib.mp.model.YoModel;

public final class WeatherSettingsActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    private static final String LOG_TAG = "WeatherSettingsViewModel";
    /**
     * Set at the start of onActivityReady; onActivityResult uses it to choose between handling a
     * result now and deferring it.
     */
    public boolean viewCreated;
    public WeatherInfoPanel viewModel;
    /**
     * mainListener serves the current, forecast and summary items, dataListener serves water, UV
     * and rain, flagListener serves visibleChange, and statusListener serves windItem.
     */
    public final WeatherSettingsEventHandler mainListener = new WeatherSettingsEventHandler(this, 2);
    public final WeatherSettingsEventHandler dataListener = new WeatherSettingsEventHandler(this, 1);
    public final WeatherSettingsEventHandler flagListener = new WeatherSettingsEventHandler(this, 0);
    public final WeatherSettingsEventHandler statusListener = new WeatherSettingsEventHandler(this, 3);
    /**
     * A value of -1 means no result is waiting; a later deferred result overwrites an earlier one.
     */
    public int pendingRequestCode = -1;

    public WeatherSettingsActivity() {
        super(YoModel.buildAsyncAccess());
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        // Set first, so any result after this point is handled directly instead of being stored.
        this.viewCreated = true;
        setContentView(2131558882);
        View findViewById = findViewById(2131363029);
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return;
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(LocaleManager.translate("Weather"));
        androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, getDefaultViewModelCreationExtras());
        KClassRef kotlinClass = ClassRefs.getOrCreateKotlinClass(WeatherInfoPanel.class);
        String qualifiedName = kotlinClass.getQualifiedName();
        if (qualifiedName != null) {
            WeatherInfoPanel weatherInfoPanel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), WeatherInfoPanel.class);
            this.viewModel = weatherInfoPanel;
            // Each listener-item pairing added here is removed one for one in onBeforeDestroy, so
            // adding a pairing here means removing it there too.
            weatherInfoPanel.currentItem.addListener(this.mainListener);
            weatherInfoPanel.forecastItem.addListener(this.mainListener);
            weatherInfoPanel.visibleChange.addListener(this.flagListener);
            weatherInfoPanel.windItem.addListener(this.statusListener);
            weatherInfoPanel.waterItem.addListener(this.dataListener);
            weatherInfoPanel.uvItem.addListener(this.dataListener);
            weatherInfoPanel.rainItem.addListener(this.dataListener);
            weatherInfoPanel.summaryItem.addListener(this.mainListener);
            weatherInfoPanel.currentProvider = new DialogAction(this, 0);
            weatherInfoPanel.forecastProvider = new DialogAction(this, 1);
            MpLoggerKt.p(LOG_TAG, "onViewCreated");
            // Location is reloaded from settings before the current and forecast items are
            // rebuilt, the same order handleActivityResult uses for codes 1 and 2.
            weatherInfoPanel.holder.updateLocationFromSettings();
            weatherInfoPanel.updateCurrentItem();
            weatherInfoPanel.updateForecastItem();
            LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
            // A new state for windItem: its label is the translated "Fix Weather", and isHome is
            // true only when the selected location id equals "#home"; checkThread runs before
            // selectedId is read.
            ViewStateBase fixWeatherState = new ViewStateBase(true);
            fixWeatherState.label = LocaleManager.translate("Fix Weather");
            LocationManager2.checkThread();
            fixWeatherState.isHome = "#home".equals(locationManager.selectedId);
            weatherInfoPanel.windItem.setValue(fixWeatherState);
            weatherInfoPanel.updateDetailItems();
            weatherInfoPanel.updateSummaryItem();
            // A result that arrived before the view existed is replayed here, after all items are
            // built; for example, a stored 3 rebuilds the items without reloading location.
            int i = this.pendingRequestCode;
            if (i != -1) {
                handleActivityResult(i);
            }
            View contentView = findViewById(16908290);
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(contentView, new Assert(6));
            return;
        }
        ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onBeforeDestroy() {
        WeatherInfoPanel weatherInfoPanel = this.viewModel;
        weatherInfoPanel.currentItem.removeListener(this.mainListener);
        weatherInfoPanel.forecastItem.removeListener(this.mainListener);
        weatherInfoPanel.summaryItem.removeListener(this.mainListener);
        weatherInfoPanel.waterItem.removeListener(this.dataListener);
        weatherInfoPanel.uvItem.removeListener(this.dataListener);
        weatherInfoPanel.rainItem.removeListener(this.dataListener);
        weatherInfoPanel.visibleChange.removeListener(this.flagListener);
        weatherInfoPanel.windItem.removeListener(this.statusListener);
        MpLoggerKt.p(LOG_TAG, "onViewDestroyed");
    }

    public final void handleActivityResult(int i) {
        // Codes 1 and 2 reload location from settings and then rebuild all four item groups, and
        // code 3 rebuilds them without reloading; any other code, such as 0, returns right after
        // logging.
        WeatherInfoPanel weatherInfoPanel2 = this.viewModel;
        MpLoggerKt.p(LOG_TAG, "handleActivityResult: " + i);
        if (i == 1 || i == 2) {
            weatherInfoPanel2.holder.updateLocationFromSettings();
        } else if (i != 3) {
            return;
        }
        weatherInfoPanel2.updateCurrentItem();
        weatherInfoPanel2.updateForecastItem();
        weatherInfoPanel2.updateDetailItems();
        weatherInfoPanel2.updateSummaryItem();
    }

    /**
     * Maps page indexes 0 to 5 to view ids; any other index, for example 6, calls
     * throwIllegalArgument with "Unknown id 6", and 0 is returned only if that call returns.
     */
    public static int getPageViewId(int i) {
        if (i == 0) {
            return 2131362130;
        }
        if (i == 1) {
            return 2131362289;
        }
        if (i == 2) {
            return 2131362890;
        }
        if (i == 3) {
            return 2131362889;
        }
        if (i == 4) {
            return 2131362888;
        }
        if (i == 5) {
            return 2131362523;
        }
        ThrowHelpers.throwIllegalArgument("Unknown id " + i);
        return 0;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Here super runs first, so the base class receives every result, even when the task is
        // not ready and the result is ignored below.
        super.onActivityResult(i, i2, intent);
        if (!isTaskReady()) {
            return;
        }
        // Results arriving before the view exists are handled once it is created
        if (!this.viewCreated) {
            this.pendingRequestCode = i;
        } else {
            handleActivityResult(i);
        }
    }
}
