package yo.host.ui.alarm;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import unnamed.AlarmClockFragment;
import unnamed.BaseActivity;
import unnamed.DispatchingClickListener;
import unnamed.LocaleManager;

import yo.app.R;
import yo.lib.mp.model.YoModel;

/**
 * The alarm clock screen: a toolbar over the list of alarms (AlarmClockFragment). Opened from the
 * settings, the main menu and the clock widgets (SHOW_ALARMS). The alarms live in the model's
 * settings, so the screen waits for the model.
 */
public final class AlarmListActivity extends BaseActivity {
    /** The request code under which the alarm list is opened for a result. */
    public static final int requestCode = 12;
    public static final int companionRef = requestCode;

    public AlarmListActivity() {
        super(YoModel.buildAsyncAccess(), R.id.toolbar_activity_content);
    }

    @Override
    public final void onActivityReady(Bundle savedInstanceState) {
        setContentView(R.layout.toolbar_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 0));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(LocaleManager.translate("Alarm Clock"));
    }

    @Override
    public final Fragment createFragment() {
        return new AlarmClockFragment();
    }
}
