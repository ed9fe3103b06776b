/*
 * Builds the RemoteViews for a small weather home-screen widget. It chooses a layout from the
 * widget height, the bold-font setting and the device theme. On API 31 and later it builds one
 * RemoteViews for each size the launcher reports. Otherwise it uses one width and height taken
 * from the widget options, chosen by screen orientation. The constructor registers an orientation
 * listener with AuthorLandscapeState, and onDisposeTasks removes it along with the model listener
 * and the settings listener.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.SizeF;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;

import yo.app.R;

public final class NanoWidgetController extends BaseWidget2 {
    public final OrientationListener updateListener;

    public NanoWidgetController(Context context, WidgetLocation widgetInfo2) {
        super(context, widgetInfo2, "NanoWidgetController");
        // This listener goes into a static list, so onDisposeTasks must remove it, or the list
        // keeps this controller alive.
        updateListener = new OrientationListener(this, 2);
        AuthorLandscapeState authorLandscape = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.listeners.add(updateListener);
    }

    // Picks the layout for the given widget height in dp
    public final int layoutForSize(int heightDp) {

        // The threshold is in dp. A height of 72 dp picks the taller "58" layouts, and 60 dp keeps
        // the base layout.
        boolean expand_to_task_bar = (heightDp >= 68);
        int layoutId = R.layout.nano_widget_layout;
        getViewIds();

        if (expand_to_task_bar) {
            layoutId = R.layout.nano_widget_layout_58;
        }

        // The device theme wins over bold: with the device theme at 70 dp the result is
        // nano_widget_layout_58_device_theme, and with only bold at 50 dp it is
        // nano_widget_layout_bold.
        if (this.theme.boldFont || this.theme.theme == ThemeMode.THEME_DEVICE) {
            layoutId = R.layout.nano_widget_layout_bold;
            if (this.theme.theme == ThemeMode.THEME_DEVICE) {
                layoutId = R.layout.nano_widget_layout_device_theme;
            }
            getViewIds();

            if (expand_to_task_bar) {
                layoutId = R.layout.nano_widget_layout_58_bold;
                if (this.theme.theme == ThemeMode.THEME_DEVICE) {
                    layoutId = R.layout.nano_widget_layout_58_device_theme;
                }
            }
        }

        return layoutId;
    }

    @Override
    public RemoteViews createRemoteViews() {
        Bundle bundle = getWidgetOptions();
        // Sizes missing from the options bundle read as 0.
        int maxWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 0);
        int minWidth = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0);
        int maxHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 0);
        int minHeight = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0);

        ArrayList<SizeF> sizes = null;
        // AppWidgetManager.OPTION_APPWIDGET_SIZES exists only from API 31, so older devices keep
        // sizes null and use the single-size path.
        if (Build.VERSION.SDK_INT >= 31) {
            sizes = bundle.getParcelableArrayList(AppWidgetManager.OPTION_APPWIDGET_SIZES);
        }
        Context context = this.context;

        // Android 12 case: one RemoteViews per reported size
        if (Build.VERSION.SDK_INT >= 31 && sizes != null && sizes.size() != 0) {
            HashMap<SizeF, RemoteViews> map = new HashMap<>();
            for (SizeF sizeDp : sizes) {
                // Width is converted to pixels for buildRemoteViews, but height stays in dp
                // because layoutForSize compares it with a dp threshold. For example, a 71.6 dp
                // height rounds to 72 and picks a tall layout.
                int widthPx = Math.round(ViewBridge.dpToPxFloat(context, sizeDp.getWidth()));
                int heightDp = Math.round(sizeDp.getHeight());
                int layoutId = layoutForSize(heightDp);
                RemoteViews views = buildRemoteViews(widthPx, layoutId);
                // With the device theme, each sized view is nested inside empty_layout's root
                // container.
                if (this.theme.theme == ThemeMode.THEME_DEVICE) {
                    RemoteViews wrapper = new RemoteViews(context.getPackageName(), R.layout.empty_layout);
                    wrapper.addView(R.id.empty_layout_root, views);
                    views = wrapper;
                }
                map.put(sizeDp, views);
            }
            // The size-keyed map lets the launcher show whichever RemoteViews matches the widget's
            // current size.
            return AndroidApiWrapper.newRemoteViews(map);
        }

        int width;
        int height;

        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // Portrait pairs the minimum width with the maximum height, and landscape pairs the
        // maximum width with the minimum height.
        if (isPortrait) {
            width = minWidth;
            height = maxHeight;
        } else {
            width = maxWidth;
            height = minHeight;
        }

        int widthPx = ViewBridge.dpToPx(context, width);
        int layoutId = layoutForSize(height);
        return buildRemoteViews(widthPx, layoutId);
    }

    @Override
    public void onDisposeTasks() {
        AuthorLandscapeState authorLandscape = AuthorLandscapeState.INSTANCE;
        // This undoes the registration made in the constructor.
        AuthorLandscapeState.removeListener(updateListener);
        LiveMomentModel momentModel = (LiveMomentModel) presenterHolder.source;
        momentModel.signal.removeListener(modelListener);
        WeatherController selectionController = AuthorLandscapeState.getWidgetSelectionController();
        Signal signal = (Signal) selectionController.eventBus;
        signal.removeListener(settingsListener2);
    }

    @Override
    public WidgetViewIds getViewIds() {
        WidgetViewIds ids = new WidgetViewIds(0);
        ids.container = R.id.widget_background;
        ids.locationName = R.id.location_name;
        ids.temperature = R.id.temperature;
        ids.icon = R.id.weather_icon;
        return ids;
    }
}
