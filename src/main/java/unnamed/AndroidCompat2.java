/*
 * Static wrappers that forward their arguments to Android platform builder, widget and receiver
 * calls, so callers reach these methods through one class; each makes exactly one platform call
 * and returns nothing.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.text.StaticLayout;

public abstract class AndroidCompat2 {
    public static void setBatteryNotLow(JobInfo.Builder builder, boolean value) {
        builder.setRequiresBatteryNotLow(value);
    }

    public static void requestPinWidget(AppWidgetManager manager, ComponentName provider, PendingIntent successCallback) {
        // No extras Bundle is passed, so only the provider and the success callback come from the
        // caller.
        manager.requestPinAppWidget(provider, null, successCallback);
    }

    public static void registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Flag value 2 is Context.RECEIVER_EXPORTED, which lets broadcasts from other apps reach
        // this receiver.
        context.registerReceiver(receiver, filter, 2);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean value) {
        builder.setRequiresStorageNotLow(value);
    }
}
