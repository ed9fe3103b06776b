/*
 * Routes list-item and button clicks to screen actions, choosing the branch from an int fixed at
 * construction. For item clicks, type 0 turns a tapped row of the location weather settings screen
 * into a settings request, and type 1 handles the main overflow menu by matching the tapped item's
 * string id. Any other type turns a weather-station row into a request dispatched on the view
 * model's errorSignal. Button clicks apply the theme mode captured by the second constructor to
 * its panel. target is held as Object and cast per branch, so the type given at construction must
 * match the target's class or the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.app.AppController;
import yo.host.ui.options.SettingsActivity;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.mp.R;
import yo.ui.settings.LocationWeatherSettingsActivity;

public final class ItemClickHandler implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Selects the onItemClick branch; the first constructor also copies it into kind.
     */
    public final int type;
    public final Object target;
    /**
     * Read only by onClick.
     */
    public final int kind;
    public final ThemeSettingsPanel panel;
    public final ThemeMode mode;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long rowId) {
        // Default request type: row 1 keeps 2, row 0 replaces it with 1, and the
        // weather-properties branch always overwrites it with 13 or 14 before use.
        int requestType = 2;
        switch (this.type) {
            case 0: {
                LocationWeatherSettingsActivity locationWeatherSettingsActivity = (LocationWeatherSettingsActivity) this.target;
                WeatherSummaryWidget weatherSummaryWidget = locationWeatherSettingsActivity.viewModel;
                // An unset view model throws through throwUninitialized instead of proceeding; the
                // following throw null is reached only if that helper returns.
                if (weatherSummaryWidget == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                // Only rows 0 and 1 exist; any other index throws IllegalArgumentException that
                // includes the index.
                if (index != 0) {
                    if (index != 1) {
                        ThrowHelpers.throwIllegalArgument(StringConcat.appendInt(index, "Unknown item "));
                        return;
                    }
                } else {
                    requestType = 1;
                }
                // The request carries the model's id under extra_location_id.
                PreferenceStore extras = new PreferenceStore();
                extras.values.put("extra_location_id", weatherSummaryWidget.getModel().getId());
                TypeDescriptor2 request = new TypeDescriptor2(requestType, extras);
                // The request goes out through the presenter callback, which must already be set,
                // or the same uninitialized error is thrown.
                SettingsCallback onActivityOpen = weatherSummaryWidget.presenter;
                if (onActivityOpen == null) {
                    AppUtilsKt.throwUninitialized("onActivityOpen");
                    throw null;
                }
                onActivityOpen.invoke(request);
                return;
            }
            case 1: {
                HostFragment hostFragment = (HostFragment) this.target;
                BottomMenuModel bottomMenuModel = hostFragment.model;
                MainFragment mainFragment = hostFragment.fragment;
                // index is the adapter position and must lie within menuItems, or get throws.
                ListItem listItem = (ListItem) bottomMenuModel.menuItems.get(index);
                // An item whose position is 1 is ignored completely, including the closing
                // onItemHandled call.
                if (listItem.position == 1) {
                    return;
                }
                String str = listItem.itemId;
                YoWindowApp windowController = mainFragment.getWindowController();
                // Every action check in this branch compares the same id against a different
                // literal, so at most one action runs for any tap, even though the checks are
                // split across ifs and switches.
                if (AppUtilsKt.equalsNullSafe(str, "radar")) {
                    RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                    if (analytics3 != null) {
                        analytics3.logEvent2("radar_menu_action", null);
                    }
                    ((AppController) mainFragment.getWindowController().getNativeUi()).getUiController().openRadar();
                }
                if (AppUtilsKt.equalsNullSafe(str, "store_shots")) {
                    // The shot controller is created on first use and cached in the window
                    // controller's rateController field, so later taps reuse it.
                    LandscapeShotController shotsController = windowController.rateController;
                    if (shotsController == null) {
                        shotsController = new LandscapeShotController(windowController);
                        windowController.rateController = shotsController;
                    }
                    shotsController.showPresetPicker();
                }
                // The hashCode switch only pre-filters; each case confirms with equals because
                // different strings can share a hash.
                switch (str.hashCode()) {
                    case -1715677310:
                        if (str.equals("video_capture")) {
                            break;
                        } else {
                            break;
                        }
                    case 3052376: {
                        if (!str.equals("chat")) {
                            break;
                        }
                        // The chat link depends on the currently selected location, whose id is
                        // resolved through the location manager.
                        String locationId = ((LandscapeController2) mainFragment.getWindowController().getGlView().model.location).getSelectedId();
                        String serverId = YoModel.INSTANCE.getLocationManager().resolveId(locationId);
                        if (serverId == null) {
                            serverId = null;
                        } else {
                            // Everything up to and including the first colon is dropped, so an id
                            // like abc:123 becomes 123.
                            int colonIndex = SerialNames.indexOf(serverId, ":", 0, 6);
                            if (colonIndex != -1) {
                                serverId = serverId.substring(colonIndex + 1);
                            }
                        }
                        String chatUrl;
                        // Only three server ids have a chat link, each matched by hash and then
                        // equals; any other id, or a null one, leaves chatUrl null.
                        if (serverId != null) {
                            int hashCode = serverId.hashCode();
                            if (hashCode != 1543080235) {
                                if (hashCode != 1565126499) {
                                    if (hashCode == 1620503294 && serverId.equals("703448")) {
                                        chatUrl = "https://t.me/joinchat/CuDxEkWL4bsoItUi_Z3XGA";
                                    } else {
                                        chatUrl = null;
                                    }
                                } else if (serverId.equals("524901")) {
                                    chatUrl = "https://t.me/joinchat/CuDxElQT3rw6mm-h8wtcEw";
                                } else {
                                    chatUrl = null;
                                }
                            } else if (serverId.equals("498817")) {
                                chatUrl = "https://t.me/joinchat/CuDxEkt8pDQeYcifzVYLEQ";
                            } else {
                                chatUrl = null;
                            }
                        } else {
                            chatUrl = null;
                        }
                        // A missing link is logged as an error and nothing opens; no exception is
                        // thrown.
                        if (chatUrl == null) {
                            DebugLog.error("chat url is null");
                            break;
                        }
                        DeviceQuirks.openUrl(chatUrl);
                        break;
                    }
                    case 5152114:
                        if (str.equals("location_search")) {
                            mainFragment.openLocationSearch(false);
                        }
                        break;
                    case 1223440372:
                        if (str.equals("weather")) {
                            mainFragment.openWeatherSettings2();
                        }
                        break;
                    case 1430647483:
                        if (str.equals("landscape")) {
                            HashMap hashMap = new HashMap();
                            hashMap.put("name", "menu_open_landscape");
                            RsFirebaseAnalytics analytics32 = AnalyticsHolder.analytics;
                            if (analytics32 != null) {
                                analytics32.logEvent2("action", hashMap);
                            }
                            RsFirebaseAnalytics analytics33 = AnalyticsHolder.analytics;
                            if (analytics33 != null) {
                                analytics33.logEvent2("landscape_menu_action", null);
                            }
                            // Two analytics events are logged first, a generic action carrying a
                            // name and a landscape-specific one, and then the organizer opens with
                            // default arguments.
                            YoWindowApp.openLandscapeOrganizerWithDefaults(mainFragment.getWindowController(), null, null, null, 7);
                        }
                        break;
                    case 1753858025:
                        if (str.equals("report_weather")) {
                            mainFragment.openSendWeatherDialog();
                        }
                        break;
                    default:
                        break;
                }
                if (str.equals("settings")) {
                    if (MainFragment.logEnabled) {
                        MpLoggerKt.log("MainFragment.openOptionsActivity()");
                    }
                    mainFragment.onBeforeNativeWindowOpen2();
                    Intent intent = new Intent(mainFragment.getActivity(), SettingsActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP is OR-ed into the existing flags, so a settings
                    // instance already in the task is brought forward and the activities above it
                    // are closed. The activity starts for result with request code 19.
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mainFragment.getActivityResultController();
                    ActivityResultController.startForResult(intent, mainFragment, 19);
                }
                switch (str) {
                    case "help": {
                        HelpDialogController helpController = mainFragment.helpController;
                        if (helpController == null) {
                            AppUtilsKt.throwUninitialized("helpController");
                            throw null;
                        }
                        // The dismiss handler is registered on dismissSignal before the help tree
                        // is built and opened.
                        helpController.dismissSignal.add(new MainFragmentEventHandler(mainFragment, 15));
                        MpLoggerKt.log("openHelp(), before native-window open");
                        mainFragment.onBeforeNativeWindowOpen2();
                        HelpDialogController helpController2 = mainFragment.helpController;
                        if (helpController2 == null) {
                            AppUtilsKt.throwUninitialized("helpController");
                            throw null;
                        }
                        RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                        if (analytics3 != null) {
                            analytics3.logEvent2("help_open", null);
                        }
                        (helpController2.dialogAction = new MultiPanelController(25)).updateLocationFromSettings();
                        // Help is a two-level tree: a root of type 100 and kind 1, with kind 2
                        // child pages. Each child is appended to the root's children and also
                        // given the root as its parent, keeping both links consistent.
                        TitledNode rootPage = new TitledNode();
                        helpController2.rootPage = rootPage;
                        rootPage.type = 100;
                        rootPage.kind = 1;
                        rootPage.title = LocaleManager.translate("What happened?");
                        String weatherMismatchTitle = LocaleManager.translate("Weather on screen doesn't match weather outside");
                        TitledNode weatherMismatchPage = new TitledNode();
                        weatherMismatchPage.type = 2;
                        weatherMismatchPage.kind = 2;
                        weatherMismatchPage.title = weatherMismatchTitle;
                        weatherMismatchPage.subtitle = weatherMismatchTitle;
                        weatherMismatchPage.icon = R.drawable.ic_cloud_queue_grey_24dp;
                        TitledNode parent = helpController2.rootPage;
                        if (parent == null) {
                            AppUtilsKt.throwUninitialized("rootPage");
                            throw null;
                        }
                        parent.children.add(weatherMismatchPage);
                        weatherMismatchPage.parent = parent;
                        String forecastTitle = LocaleManager.translate("Forecast doesn't come true");
                        TitledNode forecastPage = new TitledNode();
                        forecastPage.type = 3;
                        forecastPage.kind = 2;
                        forecastPage.title = forecastTitle;
                        forecastPage.subtitle = forecastTitle;
                        forecastPage.icon = R.drawable.ic_cloud_queue_grey_24dp;
                        TitledNode parent2 = helpController2.rootPage;
                        if (parent2 == null) {
                            AppUtilsKt.throwUninitialized("rootPage");
                            throw null;
                        }
                        parent2.children.add(forecastPage);
                        forecastPage.parent = parent2;
                        // The location page is added only when geolocation is enabled, and the
                        // widget page only for a Russian locale, so this code adds two to four
                        // children to the root.
                        if (YoModel.INSTANCE.getLocationManager().isGeoLocationEnabled()) {
                            String locationTitle = LocaleManager.translate("Location is wrong");
                            TitledNode locationPage = new TitledNode();
                            locationPage.type = 4;
                            locationPage.kind = 2;
                            locationPage.title = locationTitle;
                            locationPage.subtitle = locationTitle;
                            locationPage.icon = 2131231074;
                            TitledNode parent3 = helpController2.rootPage;
                            if (parent3 == null) {
                                AppUtilsKt.throwUninitialized("rootPage");
                                throw null;
                            }
                            parent3.children.add(locationPage);
                            locationPage.parent = parent3;
                        }
                        if (LocaleManager.isRussianLocale()) {
                            TitledNode widgetPage = new TitledNode();
                            widgetPage.type = 5;
                            widgetPage.kind = 2;
                            widgetPage.title = "\u0412\u0438\u0434\u0436\u0435\u0442 \u043d\u0435 \u043e\u0431\u043d\u043e\u0432\u043b\u044f\u0435\u0442\u0441\u044f";
                            widgetPage.subtitle = "\u0412\u0438\u0434\u0436\u0435\u0442 \u043d\u0435 \u043e\u0431\u043d\u043e\u0432\u043b\u044f\u0435\u0442\u0441\u044f";
                            TitledNode parent3 = helpController2.rootPage;
                            if (parent3 == null) {
                                AppUtilsKt.throwUninitialized("rootPage");
                                throw null;
                            }
                            parent3.children.add(widgetPage);
                            widgetPage.parent = parent3;
                        }
                        // On phones the activity is locked before the root page opens.
                        if (DeviceQuirks.isPhone()) {
                            MpLoggerKt.log("HelpController", "lockOrientation:");
                            Activity activity = helpController2.fragment.requireActivity();
                            // 12 = SCREEN_ORIENTATION_USER_PORTRAIT
                            activity.setRequestedOrientation(12);
                        }
                        TitledNode page = helpController2.rootPage;
                        if (page == null) {
                            AppUtilsKt.throwUninitialized("rootPage");
                            throw null;
                        }
                        helpController2.openPage(page);
                        break;
                    }
                    case "rate": {
                        HashMap hashMap = new HashMap();
                        hashMap.put("name", "menu_rate");
                        RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                        if (analytics3 != null) {
                            analytics3.logEvent2("action", hashMap);
                        }
                        // The click time is stored before either rating path runs.
                        AppSettings.INSTANCE.setRateClickedGmt(Clock2.getCurrentTime());
                        // With the five_star_trick remote flag off, the store rating opens and the
                        // method returns at once, skipping the test and debug checks and
                        // onItemHandled. With the flag on, the five-star controller shows and the
                        // flow continues.
                        if (!YoModel.INSTANCE.getRemoteConfig().getBoolean("five_star_trick")) {
                            mainFragment.openRateApp();
                            return;
                        }
                        mainFragment.getFiveStarController().show();
                        break;
                    }
                    case "update_weather":
                        hostFragment.updateWeather();
                        break;
                    case "share": {
                        HashMap hashMap = new HashMap();
                        hashMap.put("name", "menu_share");
                        RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                        if (analytics3 != null) {
                            analytics3.logEvent2("action", hashMap);
                        }
                        ScreenshotSharer shareController = mainFragment.shareController;
                        if (shareController == null) {
                            AppUtilsKt.throwUninitialized("shareController");
                            throw null;
                        }
                        MainFragment shareFragment = shareController.fragment;
                        // Sharing must run on the main engine thread, and a request that arrives
                        // while a share is running is logged and dropped.
                        EngineLocator.main().checkThread();
                        if (shareController.isRunning) {
                            MpLoggerKt.severe("Share requested while sharing, skipped");
                            break;
                        }
                        // A LinkedHashMap keeps insertion order, so the key and label arrays built
                        // below line up index for index in the dialog.
                        LinkedHashMap options = new LinkedHashMap();
                        int orientation = shareFragment.getResources().getConfiguration().orientation;
                        // Square is offered only on phones in portrait (orientation 1), Screenshot
                        // always, and Landscape file only when the landscape manifest type is
                        // picture.
                        if (DeviceQuirks.isPhone() && orientation == 1) {
                            options.put("square", LocaleManager.translate("Square"));
                        }
                        options.put("screenshot", LocaleManager.translate("Screenshot"));
                        if (Checks.equalsNullSafe(shareFragment.getWindowController().getGlView().getStage().content.getLandscapeNest().landscape.requireInfo().getMainInfo().getManifest()
                                .getType(), "picture")) {
                            options.put("file", LocaleManager.translate("Landscape file"));
                        }
                        // When Screenshot is the only option, for example a tablet showing a
                        // non-picture landscape, the chooser is skipped and the screenshot is
                        // shared directly.
                        if (options.size() == 1) {
                            shareController.shareScreenshot();
                            break;
                        }
                        int currentOrientation = shareFragment.getResources().getConfiguration().orientation;
                        LandscapeInfo mainInfo = shareFragment.getWindowController().getGlView().getStage().content.getLandscapeNest().landscape.requireInfo().getMainInfo();
                        String landscapeId = mainInfo.getId();
                        if (landscapeId != null) {
                            LandscapeInfo.Companion companion = LandscapeInfo.Companion;
                            // isLocal is true for local ids and content URLs. It goes to the
                            // option listener together with the keys, the controller, the
                            // landscape info and the orientation read at this moment.
                            boolean isLocal = companion.isLocal(landscapeId) || companion.isContentUrl(landscapeId);
                            AlertDialog.Builder builder = new AlertDialog.Builder(shareFragment.getActivity());
                            builder.setTitle(LocaleManager.translate("Share"));
                            String[] keys = (String[]) ((Collection) options.keySet()).toArray(new String[0]);
                            builder.setItems((CharSequence[]) options.values().toArray(new String[0]),
                                    new ShareOptionClickListener(keys, isLocal, shareController, mainInfo, currentOrientation));
                            builder.show();
                            break;
                        }
                        // A landscape without an id throws IllegalStateException instead of
                        // showing the chooser.
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        break;
                    }
                    case "wallpaper": {
                        HashMap hashMap = new HashMap();
                        hashMap.put("name", "menu_open_wallpaper");
                        RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                        if (analytics3 != null) {
                            analytics3.logEvent2("action", hashMap);
                        }
                        mainFragment.openWallpaperSettings();
                        break;
                    }
                    default:
                        if (str.equals("buy_unlimited")) {
                            // Nothing happens when the billing model returns upgrade info.
                            // Otherwise, sale mode opens the sale screen; outside sale mode, a
                            // click event carrying the item label (an empty string when null) is
                            // logged and the purchase screen opens.
                            if (YoModel.billingModel.findRuStoreSdkUpgradeInfo() == null) {
                                if (YoModel.INSTANCE.getLicenseManager().isSaleMode()) {
                                    FragmentActivity activity = mainFragment.requireActivity();
                                    PurchaseLauncher.openSaleScreen(activity, false);
                                } else {
                                    HashMap hashMap = new HashMap();
                                    String label = listItem.label;
                                    hashMap.put("label", label == null ? "" : label);
                                    RsFirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                                    if (analytics3 != null) {
                                        analytics3.logEvent2("menu_buy_unlimited_click", hashMap);
                                    }
                                    FragmentActivity activity = mainFragment.requireActivity();
                                    PurchaseLauncher.openPurchaseScreen(activity, 0, 23);
                                }
                            }
                        } else if (str.equals("notification")) {
                            // The notification item opens a URL taken from remote config with
                            // ACTION_VIEW; a null URL does nothing, and a device with no handler
                            // shows a short Error toast instead of crashing.
                            String url = YoModel.INSTANCE.getRemoteConfig()
                                    .getString("overflow_notification_url");
                            if (url != null) {
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.parse(url));
                                try {
                                    hostFragment.getContext().startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(hostFragment.getContext(), LocaleManager.translate("Error"), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                        break;
                }
                if (str.equals("test")) {
                    mainFragment.getTestController().run();
                }
                if (str.equals("debug")) {
                    hostFragment.debugController.showDebugMenu();
                }
                // Every menu tap that reaches this point ends here, whether or not any id matched.
                hostFragment.onItemHandled();
                return;
            }
            default: {
                WeatherPropertiesFragment weatherPropertiesFragment = (WeatherPropertiesFragment) this.target;
                LocationPropertiesViewModel locationPropertiesViewModel = weatherPropertiesFragment.viewModel;
                if (locationPropertiesViewModel != null) {
                    // The row is looked up by index in the weatherStations list; its id must be
                    // current (request 13) or forecast (request 14), and any other id throws
                    // IllegalArgumentException.
                    String id = ((LocationEntry) ((List) locationPropertiesViewModel.weatherStations.value).get(index)).id;
                    if (id.equals("current")) {
                        requestType = 13;
                    } else if (id.equals("forecast")) {
                        requestType = 14;
                    } else {
                        ThrowHelpers.throwIllegalArgument("Unknown id - ".concat(id));
                        return;
                    }
                    PreferenceStore extras = new PreferenceStore();
                    extras.values.put("extra_location_id", locationPropertiesViewModel.getLocationId());
                    // Unlike branch 0, the request is dispatched on the view model's errorSignal,
                    // with the location id under extra_location_id.
                    locationPropertiesViewModel.errorSignal.dispatch(new TypeDescriptor2(requestType, extras));
                    return;
                }
                AppUtilsKt.throwUninitialized("viewModel");
                throw null;
            }
        }
    }

    /**
     * type both selects the item-click branch and becomes kind; panel and mode stay null.
     */
    public ItemClickHandler(final Object target, final int type) {
        this.type = type;
        this.target = target;
        this.kind = type;
        this.panel = null;
        this.mode = null;
    }

    /**
     * The panel doubles as target, and kind doubles as type.
     */
    public ItemClickHandler(ThemeSettingsPanel panel, ThemeMode mode, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.mode = mode;
        this.type = kind;
        this.target = panel;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds call setTheme with the captured mode on the captured panel, and both of these
        // are set only by the second constructor.
        int kind = this.kind;
        ThemeMode mode = this.mode;
        ThemeSettingsPanel panel = this.panel;
        switch (kind) {
            case 0:
                panel.setTheme(mode);
                return;
            default:
                panel.setTheme(mode);
        }
    }
}
