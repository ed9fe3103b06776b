/*
 * Shows help pages as AlertDialogs on the fragment's activity. openPage first dismisses any open
 * dialog, builds a new one from the page's type or kind, then stores it in dialog and the page in
 * shownPage. Type 2 shows the current-weather source and type 3 the forecast source, each with a
 * Change button; type 4 shows text with a find-location button; pages of kind 1 list their
 * children. Type 5 opens an external help page instead of a dialog and dispatches dismissSignal.
 * The three button handlers are created once in the constructor and reused by every dialog.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import rs.core.MpLoggerKt;

import yo.app.R;
import yo.lib.mp.model.ui.AndroidImages;

public final class HelpDialogController {

    public final MainFragment fragment;
    public AlertDialog dialog;
    public TitledNode shownPage;
    /**
     * Dispatched with null after a type-5 page hands off to the browser.
     */
    public final Signal dismissSignal = new Signal(false);
    /** The page tree built when help opens; its children are the topics listed on the first page. */
    public TitledNode rootPage;

    public TitledNode currentPage;

    /**
     * Dismiss listener attached to each dialog this controller creates.
     */
    public final DismissDispatcher dismissListener = new DismissDispatcher(this, 7);

    public MultiPanelController dialogAction;

    /**
     * ClickActionHandler2 instances with case ids 0, 1 and 2, bound to the Change buttons of types
     * 2 and 3 and the find-location button of type 4.
     */
    public final ClickActionHandler2 changeClick;
    public final ClickActionHandler2 forecastClick;
    public final ClickActionHandler2 findLocationClick;

    public HelpDialogController(MainFragment mainFragment) {
        this.fragment = mainFragment;
        this.changeClick = new ClickActionHandler2(this, 0);
        this.forecastClick = new ClickActionHandler2(this, 1);
        this.findLocationClick = new ClickActionHandler2(this, 2);
    }

    public final void openPage(TitledNode page) {
        MpLoggerKt.p("HelpController", "openPage: " + page);
        // dismissDialog detaches the old dialog's listener first, so replacing a page does not
        // fire the dismiss handling.
        dismissDialog();
        // Type 5 never builds a dialog and is logged and dispatched before any type-specific
        // layout.
        if (page.type == 5) {
            RsFirebaseAnalytics widgetTracker = AnalyticsHolder.analytics;
            if (widgetTracker != null) {
                widgetTracker.logEvent("help_widget_update_problem", null);
            }
            GeoUtils.openUrl("https://support.example/help/widget-not-updating");
            dismissDialog();
            this.dismissSignal.dispatch(null);
            return;
        }
        MainFragment mainFragment = fragment;
        AlertDialog.Builder builder = new AlertDialog.Builder(mainFragment.requireActivity());
        // TextUtils.isEmpty treats null as empty, so a page with a null or empty title gets an
        // untitled dialog.
        if (!TextUtils.isEmpty(page.title)) {
            builder.setTitle(page.title);
        }
        int type = page.type;
        if (type == 2) {
            RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
            if (tracker != null) {
                tracker.logEvent("help_current", null);
            }
            WeatherModel weatherModel = mainFragment.getWindowController().getGlView().model.location;
            View viewInflate = LayoutInflater.from(mainFragment.requireActivity()).inflate(R.layout.help_page_weather_provider, null);
            TextView textView = (TextView) viewInflate.findViewById(R.id.text);
            String usuallyText = Localizer.translate("Usually, the weather doesn't match when:");
            String farStationText = Localizer.translate("The closest weather station is far away.");
            String changesText = Localizer.translate("The weather often changes during the day.");
            // trimIndent strips the shared leading indentation, leaving an intro line followed by
            // two bullet lines.
            String helpText = StringIndent.trimIndent(MathUtils.newBuilderFive("\n            ", usuallyText, "\n            \u2022 ", farStationText, "\n            \u2022 ")
                    .append(changesText).append("\n            ").toString());
            LocationInfo locationInfo = weatherModel.getLocationInfo();
            locationInfo.assertThread();
            ObservationStation station = locationInfo.station;
            boolean isPrivateStation;
            // With no station, the location is treated as not served by a private station.
            if (station != null) {
                isPrivateStation = station.isPwsOrMadis();
            } else {
                isPrivateStation = false;
            }
            // A private station replaces the generic explanation entirely with a reliability
            // warning.
            if (isPrivateStation) {
                helpText = StringConcat.concat5(LocaleManager.translate("The weather is reported from a Private Weather Station."), " ",
                        Localizer.translate("This station may not be reliable."), "\n\n",
                        Localizer.translate("We strongly advise you to change the weather source."));
            }
            textView.setText(helpText);
            String defaultProvider = WeatherRequestCache.defaultProviderId;
            // The provider name is looked up from the provider id this location uses for
            // "current".
            String str = WeatherRequestCache.getProviderName("current", WeatherRequestCache.getProviderId(weatherModel.getLocationId(), "current"));
            // isPrivateStation is true only for a non-null station, so the station's name replaces
            // the provider name. The location line then shows it in bold through Html.fromHtml.
            if (isPrivateStation) {
                if (station == null) {
                    Failures.illegalState("Required value was null.");
                    return;
                }
                str = station.stationName;
            }
            ((TextView) viewInflate.findViewById(R.id.location)).setText(Html.fromHtml(MathUtils.newBuilderFive(mainFragment.getWindowController().getGlView().model.location.getLocationInfo().getFullName(), ". ", LocaleManager.translate("Current weather"), ": <b>", str).append("</b>").toString()));
            ((TextView) viewInflate.findViewById(R.id.provider)).setVisibility(View.GONE);
            Button button = (Button) viewInflate.findViewById(R.id.button);
            button.setText(Localizer.translate("Change"));
            button.setOnClickListener(this.changeClick);
            builder.setView(viewInflate);
        } else if (type == 3) {
            RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
            if (tracker != null) {
                tracker.logEvent("help_forecast", null);
            }
            WeatherModel weatherModel2 = mainFragment.getWindowController().getGlView().model.location;
            View viewInflate2 = LayoutInflater.from(mainFragment.requireActivity()).inflate(R.layout.help_page_weather_provider, null);
            ((TextView) viewInflate2.findViewById(R.id.text)).setText(StringIndent.trimIndent("\n            "
                    + Localizer.translate("Unfortunately, even today, scientists can't predict the weather with 100% accuracy.")
                    + "\n            \n            "
                    + Localizer.translate("If the weather forecast is constantly wrong, try to change the weather service.")
                    + "\n            "));
            String defaultProvider = WeatherRequestCache.defaultProviderId;
            // Same as the current-weather page, but the provider is resolved for "forecast".
            String str2 = WeatherRequestCache.getProviderName("forecast", WeatherRequestCache.getProviderId(weatherModel2.getLocationId(), "forecast"));
            ((TextView) viewInflate2.findViewById(R.id.location)).setText(Html.fromHtml(MathUtils.newBuilderFive(mainFragment.getWindowController().getGlView().model.location.getLocationInfo().getFullName(), ". ", LocaleManager.translate("Weather forecast"), ": <b>", str2).append("</b>").toString()));
            ((TextView) viewInflate2.findViewById(R.id.provider)).setVisibility(View.GONE);
            Button button2 = (Button) viewInflate2.findViewById(R.id.button);
            button2.setText(Localizer.translate("Change"));
            button2.setOnClickListener(this.forecastClick);
            builder.setView(viewInflate2);
        } else if (type == 4) {
            RsFirebaseAnalytics tracker = AnalyticsHolder.analytics;
            if (tracker != null) {
                tracker.logEvent("help_wrong_location", null);
            }
            View viewInflate3 = LayoutInflater.from(mainFragment.requireActivity()).inflate(R.layout.help_page_text_with_action, null);
            ((TextView) viewInflate3.findViewById(R.id.text)).setText(StringIndent.trimIndent("\n            " + LocaleManager.translate("Unfortunately, automatic location search may be incorrect.") + "\n            \n            " + LocaleManager.translate("Try to find your place manually.") + "\n            "));
            Button button3 = (Button) viewInflate3.findViewById(R.id.button);
            button3.setText(Localizer.translate("Find your location"));
            button3.setOnClickListener(this.findLocationClick);
            builder.setView(viewInflate3);
        } else if (page.kind == 1) {
            ArrayList arrayList = new ArrayList();
            Iterator it = page.children.iterator();
            it.getClass();
            while (it.hasNext()) {
                Object next = it.next();
                next.getClass();
                arrayList.add(((TitledNode) next).title);
            }
            View viewInflate4 = LayoutInflater.from(mainFragment.requireActivity()).inflate(R.layout.help_page_list, null);
            // The adapter and item-click listener take the page itself, and item clicks go through
            // ListItemClickListener with case id 1.
            HelpListAdapter helpListAdapter = new HelpListAdapter(page, this);
            ListView listView = (ListView) viewInflate4.findViewById(R.id.list);
            listView.setAdapter(helpListAdapter);
            listView.setOnItemClickListener(new ListItemClickListener(1, page, this));
            // 1 is ListView.CHOICE_MODE_SINGLE.
            listView.setChoiceMode(1);
            builder.setView(viewInflate4);
            // Only a type-100 list page gets the report action; 0 and 8 are View.VISIBLE and
            // View.GONE, so it shows only when purchases are allowed.
            if (page.type == 100) {
                View viewFindViewById = viewInflate4.findViewById(R.id.action_section);
                viewFindViewById.setVisibility(AppInfo.isPurchaseAllowed() ? 0 : 8);
                viewFindViewById.setOnClickListener(new ClickActionHandler2(this, 3));
                ((ImageView) viewInflate4.findViewById(R.id.icon)).setImageResource(AndroidImages.INSTANCE.get("send"));
                ((TextView) viewInflate4.findViewById(R.id.title)).setText(Localizer.translate("Report issue"));
            }
        }
        // The key listener is installed for every dialog type.
        builder.setOnKeyListener(new HelpKeyListener(this));
        AlertDialog dialogA = builder.create();
        // For this store build, the immersive system UI flag (2048) is added to the window's decor
        // view. A missing window reports a failure and returns without showing.
        if (AppInfo.isSberStore()) {
            Window window = dialogA.getWindow();
            if (window == null) {
                Failures.illegalState("Required value was null.");
                return;
            }
            View decorView = window.getDecorView();
            decorView.getClass();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 2048);
        }
        dialogA.setOnDismissListener(new DialogDismissAction(2, page, this));
        dialogA.setOnDismissListener(this.dismissListener);
        // shownPage is recorded before show, and dialog after it, so dismissDialog can later close
        // this dialog.
        this.shownPage = page;
        dialogA.show();
        this.dialog = dialogA;
    }

    /**
     * No-op when no dialog is open. The listener is removed before dismiss so closing from code
     * does not run dismissListener.
     */
    public final void dismissDialog() {
        AlertDialog choiceDialog = this.dialog;
        if (choiceDialog != null) {
            choiceDialog.setOnDismissListener(null);
            choiceDialog.dismiss();
            this.dialog = null;
        }
    }
}
