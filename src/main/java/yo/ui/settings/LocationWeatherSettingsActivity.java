/*
 * Hosts a settings list whose state lives in a WeatherSummaryWidget view model taken from the
 * activity's ViewModelProvider. onActivityReady sets up the toolbar, connects callbacks to the
 * view model's appName and itemList, and installs a presenter. It then seeds appName from the
 * model's name and refreshes the items. onBeforeDestroy clears those listeners, and
 * onActivityResult refreshes the items when another screen returns.
 */
package yo.ui.settings;

import unnamed.Assert;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.ChoiceListAdapter;
import unnamed.ClassRefs;
import unnamed.DispatchingClickListener;
import unnamed.ItemClickHandler;
import unnamed.KClassRef;
import unnamed.SettingsCallback;
import unnamed.ThrowHelpers;
import unnamed.WeatherSummaryWidget;

import yo.lib.mp.model.YoModel;

public final class LocationWeatherSettingsActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public final ItemClickHandler launcherCallback;
    public ChoiceListAdapter settingsHelper;
    public WeatherSummaryWidget viewModel;

    public LocationWeatherSettingsActivity() {
        super(YoModel.buildAsyncAccess());
        // Built at construction with this activity and variant 0, so it exists before
        // onActivityReady runs.
        this.launcherCallback = new ItemClickHandler(this, 0);
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        setContentView(2131558678);
        View findViewById = findViewById(2131363029);
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 16));
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // Unlike the other activities here, a missing action bar is tolerated and simply skipped.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.lifecycle.ViewModelStore viewModelStore = getViewModelStore();
        androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, getDefaultViewModelCreationExtras());
        KClassRef kotlinClass = ClassRefs.getOrCreateKotlinClass(WeatherSummaryWidget.class);
        String qualifiedName = kotlinClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key has the provider's default form, the prefix plus the qualified class name,
            // so repeated lookups in this store return the same instance.
            this.viewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), WeatherSummaryWidget.class);
            WeatherSummaryWidget weatherSummaryWidget = this.viewModel;
            // Callbacks are connected before the appName setValue and refreshItems calls below, so
            // those first updates happen with the callbacks already in place.
            weatherSummaryWidget.appName.connect(new SettingsCallback(this, 0));
            WeatherSummaryWidget weatherSummaryWidget2 = this.viewModel;
            weatherSummaryWidget2.itemList.connect(new SettingsCallback(this, 1));
            WeatherSummaryWidget weatherSummaryWidget3 = this.viewModel;
            weatherSummaryWidget3.presenter = new SettingsCallback(this, 2);
            weatherSummaryWidget3.appName.setValue(weatherSummaryWidget3.getModel().getName());
            weatherSummaryWidget3.refreshItems();
            View contentView = findViewById(16908290);
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(contentView, new Assert(6));
            return;
        }
        // Reached only when the view model class has no qualified name.
        ThrowHelpers.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onBeforeDestroy() {
        WeatherSummaryWidget weatherSummaryWidget = this.viewModel;
        // Detaches the listeners from the two signals connected in onActivityReady; the presenter
        // field is left as it is.
        weatherSummaryWidget.itemList.clearListeners();
        weatherSummaryWidget.appName.clearListeners();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // When the task is not ready, the result is dropped and super.onActivityResult is skipped
        // as well.
        if (!isTaskReady()) {
            return;
        }
        WeatherSummaryWidget weatherSummaryWidget = this.viewModel;
        weatherSummaryWidget.refreshItems();
        super.onActivityResult(i, i2, intent);
    }
}
