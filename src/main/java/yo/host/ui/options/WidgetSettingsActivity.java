/*
 * The widget settings screen. The user configures a preset widget here instead of one already
 * placed on the home screen. onActivityReady inflates the configuration layout into config_section
 * and sets up a WidgetConfigActivity controller. It enables create mode when widget pinning is
 * supported and turns on the font section only if some existing widget is not of provider 3. The
 * controller also takes color picks through accept and permission results for its preview
 * renderer. On stop it saves when not in create mode. Until onActivityReady runs and after
 * onBeforeDestroy, widgetController is null, and the callbacks check for that.
 */
package yo.host.ui.options;

import android.appwidget.AppWidgetManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.AppBroadcastReceiver;
import unnamed.AppUtilsKt;
import unnamed.AuthorLandscapeState;
import unnamed.BaseActivity;
import unnamed.Assert;
import unnamed.EventDispatcher4;
import unnamed.FeatureFlags;
import unnamed.IntPairCallback;
import unnamed.LocaleManager;
import unnamed.TargetDispatchRunnable;
import unnamed.ThrowHelpers;
import unnamed.WidgetConfigActivity;
import unnamed.WidgetController;
import unnamed.WidgetHost;
import unnamed.WidgetLocation;
import unnamed.MultiPanelController;

import yo.app.R;

public final class WidgetSettingsActivity extends BaseActivity implements IntPairCallback {
    public MultiPanelController widgetSelectController;
    public WidgetConfigActivity widgetController;

    public WidgetSettingsActivity() {
        // Passes the shared AuthorLandscapeState.taskQueue to the base activity.
        super(AuthorLandscapeState.taskQueue);
    }

    @Override
    public final void accept(int index1, int index2) {
        // Color picks that arrive before setup or after teardown are dropped.
        WidgetConfigActivity controller = widgetController;
        if (controller != null) {
            controller.onColorSelected(index1, index2);
        }
    }

	@Override
    public final void onActivityReady(Bundle savedInstanceState) {
        setTitle(LocaleManager.translate("Widgets"));
        setContentView(R.layout.widget_settings_layout);
        LayoutInflater.from(this).inflate(R.layout.widget_configuration_layout, (ViewGroup) findViewById(R.id.config_section), true);
        WidgetConfigActivity controller = new WidgetConfigActivity(this);
        controller.isPreset = true;
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
		// isRequestPinAppWidgetSupported only exists from API 26. The && makes sure it is never
		// called on older devices.
		if (Build.VERSION.SDK_INT >= 26 && manager.isRequestPinAppWidgetSupported()) {
            controller.createMode = true;
        }
        controller.widgetProviderId = 6;
        controller.widgetId = -100;
        controller.pendingAction = new TargetDispatchRunnable(this, 7);
        FeatureFlags featureFlags = new FeatureFlags();
        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        WidgetHost uiState = AuthorLandscapeState.getUiState();
        uiState.getClass();
        ArrayList arrayList = new ArrayList();
        // Collects the non-null controllers by walking the sparse array by index with keyAt, since
        // its keys are not contiguous.
        SparseArray sparseArray = uiState.widgetControllers;
        int length = sparseArray.size();
        for (int i = 0; i < length; i++) {
            WidgetController widgetController = (WidgetController) sparseArray.get(sparseArray.keyAt(i));
            if (widgetController != null) {
                arrayList.add(widgetController);
            }
        }
        int count = arrayList.size();
        // true when at least one widget is not of kind 3
        boolean hasOtherWidget = false;
        // Stops at the first controller whose providerId is not 3. For example, providers 3 and 3
        // give false, and 3 and 5 give true. No widgets at all also gives false.
        for (int j = 0; j < count; j++) {
            WidgetController candidate = (WidgetController) arrayList.get(j);
            if (candidate == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return;
            }
            if (candidate.locationHolder.providerId != 3) {
                hasOtherWidget = true;
                break;
            }
        }
        featureFlags.isFontSectionEnabled = hasOtherWidget;
        controller.featureFlags = featureFlags;
        controller.initViews();
        widgetController = controller;
        widgetSelectController = new MultiPanelController(this);
        View rootView = findViewById(android.R.id.content);
        rootView.getClass();
        Assert listener = new Assert(6);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
    }

	@Override
	public final void onBeforeDestroy() {
		// onBeforeDestroy needs onActivityReady to have created the select controller, or it
		// throws.
		final MultiPanelController selectController = this.widgetSelectController;
		if (selectController == null) {
			AppUtilsKt.throwUninitialized("widgetSelectController");
			throw null;
		}
        // The slot named third holds a receiver registered on the activity in second. It is
        // unregistered and then set to null, so a later pass does not unregister it twice.
        AppBroadcastReceiver receiver = (AppBroadcastReceiver) selectController.third;
        if (receiver != null) {
            WidgetSettingsActivity activity = (WidgetSettingsActivity) selectController.second;
            activity.unregisterReceiver(receiver);
            selectController.third = null;
        }
        // The slot named first holds a listener in the host's emptyListener list. It is removed
        // and cleared the same way.
        EventDispatcher4 event = (EventDispatcher4) selectController.first;
        if (event != null) {
            WidgetHost uiState = AuthorLandscapeState.getUiState();
            uiState.emptyListener.remove(event);
            selectController.first = null;
        }
        WidgetConfigActivity configController = widgetController;
        if (configController != null) {
            configController.onDestroy();
        }
        // Clearing this makes any later accept, onStop or permission callback skip the controller.
        widgetController = null;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissions.getClass();
        grantResults.getClass();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WidgetConfigActivity widgetConfigController = widgetController;
        if (widgetConfigController != null) {
            MultiPanelController controller = widgetConfigController.previewRenderer;
            // Only request codes the preview renderer is waiting on are passed to it. Other
            // results stop at super.
            if (controller.isRequestPending(requestCode)) {
                controller.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public final void onStop() {
        WidgetConfigActivity controller = widgetController;
        if (controller != null) {
            // In create mode nothing is saved on stop.
            if (!controller.createMode) {
                controller.saveWidgetInfos();
            }
        }
        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        WidgetHost host = AuthorLandscapeState.getUiState();
        // The host's context is disposed on every stop, even when there is no controller, before
        // super.onStop runs.
        host.onContextDispose();
        super.onStop();
    }
}
