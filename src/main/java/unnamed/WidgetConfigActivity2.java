/*
 * Base activity for configuring a home-screen widget. It hands its work to a WidgetConfigActivity
 * controller created in onActivityReady and forwards callbacks to it: color picks, the location
 * chosen for request code 2, permission results for the preview renderer, destroy, and saving
 * widget infos on stop when an existing widget is edited. The result, permission and stop
 * callbacks return early while isTaskReady is false. Where the controller is needed but still
 * null, throwUninitialized is called, so those paths depend on onActivityReady having run with a
 * non-zero widget id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;

import rs.core.MpLoggerKt;

import yo.app.R;

public abstract class WidgetConfigActivity2 extends BaseActivity implements IntPairCallback {
    public WidgetConfigActivity configController;
    /**
     * Passed to the controller as widgetProviderId. setContentView below uses
     * widget_configuration_layout regardless of this value.
     */
    public final int layoutId;
    /**
     * Created for each activity and handed to the controller in onActivityReady.
     */
    public FeatureFlags helper;

    public WidgetConfigActivity2(int layoutId) {
        super(AuthorLandscapeState.taskQueue);
        this.layoutId = layoutId;
        this.helper = new FeatureFlags();
    }

    /**
     * Forwards a picked color pair to the controller. A call before onActivityReady has created
     * the controller raises the uninitialized error.
     */
    @Override
    public void accept(int v, int v1) {
        WidgetConfigActivity controller = this.configController;
        if(controller != null) {
            controller.onColorSelected(v, v1);
            return;
        }
        AppUtilsKt.throwUninitialized("configController");
        throw null;
    }

    @Override
    public void onActivityReady(Bundle bundle) {
        if(DebugFlags3.enabled) {
            MpLoggerKt.log("WidgetConfigurationActivity.onCreate()");
        }
        int widgetId = this.getIntent().getIntExtra("appWidgetId", 0);
        // A missing appWidgetId extra reads as 0, so the activity finishes without a controller.
        // Later destroy and stop calls then find configController null and skip their controller
        // work.
        if(widgetId == 0) {
            this.finish();
            return;
        }
        this.setContentView(R.layout.widget_configuration_layout);
        Intent intent = this.getIntent();
        intent.getClass();
        // The current intent is set again and logged the same way as in onNewIntent.
        this.setIntent(intent);
        MpLoggerKt.log("WidgetConfigurationActivity.onNewIntent()");
        this.configController = new WidgetConfigActivity(this);
        // extra_new_widget defaults to true. Without it the screen is treated as creating a new
        // widget, so onStop will not save widget infos.
        boolean z = this.getIntent().getBooleanExtra("extra_new_widget", true);
        WidgetConfigActivity controller = this.configController;
        if(controller != null) {
            controller.createMode = z;
            controller.widgetId = widgetId;
            controller.featureFlags = this.helper;
            controller.widgetProviderId = this.layoutId;
            // Every controller field is set before initViews, which builds the views from them.
            controller.initViews();
            View view = this.findViewById(android.R.id.content);
            view.getClass();
            Assert listener = new Assert(6);
            // The insets listener is attached to the activity's content root.
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
            return;
        }
        AppUtilsKt.throwUninitialized("configController");
        throw null;
    }

    @Override
    public void onBeforeDestroy() {
        if(DebugFlags3.enabled) {
            MpLoggerKt.log("WidgetConfigurationActivity.onDestroy()");
        }
        WidgetConfigActivity controller = this.configController;
        if(controller != null) {
            if(controller != null) {
                controller.onDestroy();
                return;
            }
            AppUtilsKt.throwUninitialized("configController");
            throw null;
        }
    }

    @Override
    public void onActivityResult(int v, int v1, Intent intent) {
        MpLoggerKt.log("onActivityResult, requestCode=" + v);
        // Results that arrive before the task is ready are dropped, and super does not see them
        // either.
        if(!this.isTaskReady()) {
            return;
        }
        WidgetConfigActivity controller = this.configController;
        if(controller != null) {
            // Only RESULT_OK (-1) for request code 2 updates the location. Any other result goes
            // straight to super.
            if(v1 == -1 && v == 2) {
                String s = intent == null ? null : intent.getStringExtra("locationId");
                // A result without locationId fails here, with the intent included in the message.
                AppContainer.checkNotNull(s, "locationId is null, intent=" + intent);
                MpLoggerKt.log(s + " tapped");
                controller.locationId = s;
                WidgetInfos widgetInfos = controller.previewWidgetInfos;
                if(widgetInfos != null) {
                    // The widget's entry is found by widgetId and given the new location id. The
                    // preview then reloads the location, refreshes the sun and moon, and updates
                    // the shown name, in that order.
                    WidgetLocation location = widgetInfos.findById(controller.widgetId);
                    location.getClass();
                    String s1 = controller.locationId;
                    if(s1 != null) {
                        location.locationId = s1;
                        WidgetController widgetController = controller.widgetController;
                        if(widgetController == null) {
                            AppUtilsKt.throwUninitialized("widgetController");
                            throw null;
                        }
                        widgetController.reloadLocation();
                        WidgetController widgetController1 = controller.widgetController;
                        if(widgetController1 == null) {
                            AppUtilsKt.throwUninitialized("widgetController");
                            throw null;
                        }
                        ((LandscapeController2)widgetController1.presenterHolder.target).sunMoonHandler.refresh(false, false);
                        controller.updateLocationName();
                    }
                    else {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                }
                else {
                    AppUtilsKt.throwUninitialized("previewWidgetInfos");
                    throw null;
                }
            }
            // super handles every result that reaches this point, after the location handling.
            super.onActivityResult(v, v1, intent);
            return;
        }
        AppUtilsKt.throwUninitialized("configController");
        throw null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public View onCreateView(View view, String s, Context context, AttributeSet attributeSet) {
        s.getClass();
        context.getClass();
        attributeSet.getClass();
        return super.onCreateView(view, s, context, attributeSet);
    }

    @Override
    public void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        this.setIntent(intent);
        MpLoggerKt.log("WidgetConfigurationActivity.onNewIntent()");
    }

    @Override
    public void onRequestPermissionsResult(int v, String[] permissions, int[] results) {
        permissions.getClass();
        results.getClass();
        // Logs the request code and the permissions and results, each joined with commas.
        MpLoggerKt.log("WidgetConfigurationActivity.onRequestPermissionsResult():rc=" + v + ", permissions=" + ArrayUtil.joinToString(permissions, ",", null, 62) + ", results=" + ArrayUtil.joinInts(",", results));
        // Unlike onActivityResult, an early permission result is reported as an exception before
        // returning.
        if(!this.isTaskReady()) {
            CrashReporter.logException(new RuntimeException("Receiving permission result but the Host is NOT initialized yet"));
            return;
        }
        WidgetConfigActivity controller = this.configController;
        if(controller != null) {
            MultiPanelController renderer = controller.previewRenderer;
            // Only request codes the preview renderer is waiting for are passed to it. super still
            // receives every result once the task is ready.
            if(renderer.hasPendingCallback(v)) {
                renderer.onRequestPermissionsResult(v, permissions, results);
            }
            super.onRequestPermissionsResult(v, permissions, results);
            return;
        }
        AppUtilsKt.throwUninitialized("configController");
        throw null;
    }

    @Override
    public void onStop() {
        // When the task is not ready, the stop is reported and super.onStop still runs.
        if(!this.isTaskReady()) {
            CrashReporter.logException(new RuntimeException("Stopping the activity while the Host is NOT initialized yet"));
            super.onStop();
            return;
        }
        WidgetConfigActivity controller = this.configController;
        // Widget infos are saved on stop only when an existing widget is being edited, that is,
        // when createMode is false.
        if(controller != null && !controller.createMode) {
            controller.saveWidgetInfos();
        }
        super.onStop();
    }
}
