/*
 * Builds a list of six WidgetOption entries, one per widget kind. Each entry joins a preview
 * drawable, a translated title, a provider class, that provider's configuration activity class and
 * a preview layout.
 */
package unnamed;

import java.util.ArrayList;

import yo.app.R;
import yo.widget.clock.ClockSmallWidgetConfigurationActivity;
import yo.widget.clock.ClockSmallWidgetProvider;
import yo.widget.clock.ClockWidgetConfigurationActivity;
import yo.widget.clock.ClockWidgetProvider;
import yo.widget.forecast.ForecastWidgetConfigurationActivity;
import yo.widget.forecast.ForecastWidgetProvider;
import yo.widget.inspector.InspectorWidgetConfigurationActivity;
import yo.widget.inspector.InspectorWidgetProvider;
import yo.widget.small.MiniWidgetConfigurationActivity;
import yo.widget.small.MiniWidgetProvider;
import yo.widget.small.NanoWidgetConfigurationActivity;
import yo.widget.small.NanoWidgetProvider;

public abstract class WidgetPreviews {
  /**
   * A new list is built on every call, so changing it does not affect other callers. Titles are
   * fetched through Localizer.translate each time rather than cached here.
   */
  public static ArrayList getWidgetPreviews() {
    ArrayList arrayList = new ArrayList();
    // Entries keep this add order, from the nano entry first to the small clock entry last, so
    // each index always maps to the same widget.
    arrayList.add(
        new WidgetOption(
            R.drawable.nano_widget_preview,
            Localizer.translate("Small"),
            NanoWidgetProvider.class,
            NanoWidgetConfigurationActivity.class,
            R.layout.nano_widget_preview));
    // Each entry pairs the drawable and the layout that share its widget's prefix with the
    // provider and configuration activity from the same package.
    arrayList.add(
        new WidgetOption(
            R.drawable.mini_widget_preview,
            Localizer.translate("Medium"),
            MiniWidgetProvider.class,
            MiniWidgetConfigurationActivity.class,
            R.layout.mini_widget_preview));
    arrayList.add(
        new WidgetOption(
            R.drawable.forecast_widget_preview,
            Localizer.translate("Forecast"),
            ForecastWidgetProvider.class,
            ForecastWidgetConfigurationActivity.class,
            R.layout.forecast_widget_preview));
    arrayList.add(
        new WidgetOption(
            R.drawable.inspector_widget_preview,
            Localizer.translate("Inspector"),
            InspectorWidgetProvider.class,
            InspectorWidgetConfigurationActivity.class,
            R.layout.inspector_widget_preview));
    arrayList.add(
        new WidgetOption(
            R.drawable.clock_widget_preview,
            Localizer.translate("Clock"),
            ClockWidgetProvider.class,
            ClockWidgetConfigurationActivity.class,
            R.layout.clock_widget_preview));
    arrayList.add(
        new WidgetOption(
            R.drawable.clock_small_widget_preview,
            Localizer.translate("Small clock"),
            ClockSmallWidgetProvider.class,
            ClockSmallWidgetConfigurationActivity.class,
            R.layout.clock_small_widget_preview));
    // The list is returned as a raw ArrayList whose elements are all WidgetOption.
    return arrayList;
  }
}
