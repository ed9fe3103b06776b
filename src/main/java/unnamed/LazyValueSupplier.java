/*
 * Produces one of many unrelated values or side effects from a single invoke, chosen by the
 * classId given at construction. Branches that exist for their side effect return the shared
 * UnitValue.INSTANCE. The branches build defaults, log analytics, mark options as seen, look up
 * SQLite methods by reflection, build lists of asset names, start host services, pick a landscape
 * collection, or return serializer descriptors. Branch 5 reads a Method from
 * SQLiteReflection.threadSessionGetter and searches that method's return type for
 * beginTransaction. Any classId above 28 falls through to the default branch.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.options.GameOptions;
import yo.lib.mp.model.options.UiOptions;
import yo.lib.mp.model.storage.YoStorage;
import yo.lib.mp.window.edit.EditLandscapeController;
import yo.lib.mp.window.edit.HorizonPage;

public final class LazyValueSupplier implements NoArgAction {
    public final int classId;

    public LazyValueSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        UnitValue unitValue = UnitValue.INSTANCE;
        // i2 is the first glare index for branch 7's loop, so its names run from 2 to 17.
        int i2 = 2;
        switch (this.classId) {
            case 0:
                return EditLandscapeController.createDefault();
            case 1:
                HashMap map = new HashMap();
                map.put("action", "firstEggFound");
                // The event is sent only if the analytics holder has been set; otherwise nothing
                // is logged, but the unit value is still returned.
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("eggHunt", map);
                }
                return unitValue;
            case 2:
                GameOptions.Football.INSTANCE.setSeen(true);
                return unitValue;
            case 3:
                GameOptions.Football.INSTANCE.setSeen(true);
                return unitValue;
            case 4:
                // Any Throwable from the lookup or from setAccessible yields null instead of
                // propagating, so callers must handle null.
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 5:
                // A null at any step (no getter, no return type) ends in null, and so does any
                // thrown error. The lookup needs the exact parameter list int,
                // SQLiteTransactionListener, int, CancellationSignal.
                try {
                    Method method = (Method) SQLiteReflection.threadSessionGetter.getValue();
                    if (method == null) {
                        return null;
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                } catch (Throwable unused2) {
                    return null;
                }
            case 6:
                // Builds 24 names: index 1 gives plain "star" and later indices append the number,
                // giving star, star2 through star24.
                ArrayList arrayList = new ArrayList();
                for (int index = 1; index < 25; index++) {
                    arrayList.add("star".concat(index == 1 ? "" : String.valueOf(index)));
                }
                return (String[]) arrayList.toArray(new String[0]);
            case 7:
                // Three fixed names followed by fx_0003_glare_2 through fx_0003_glare_17, 19 names
                // in all.
                ArrayList arrayList2 = new ArrayList();
                CollectionUtils.addAll(arrayList2, new String[]{"babafon", "babaphone_monitor", "babphone_button"});
                while (i2 < 18) {
                    arrayList2.add("fx_0003_glare_" + i2);
                    i2++;
                }
                return (String[]) arrayList2.toArray(new String[0]);
            case 8:
                ArrayList arrayList3 = new ArrayList();
                // The star animation names are copied into a list and then into a new array from
                // toArray.
                CollectionUtils.addAll(arrayList3, Player.Companion.getSTAR_ANIMATIONS());
                return (String[]) arrayList3.toArray(new String[0]);
            case 9:
                return RsPlayerAudioStreamProperties.fromEpochMilliseconds(System.currentTimeMillis());
            case 10:
                return GroupSubscriptionSheetKt.B();
            case 11:
                return GroupSubscriptionSheetKt.k();
            case 12:
                return GroupSubscriptionSheetKt.d();
            case 13:
                return GroupSubscriptionSheetKt.g();
            case 14:
                return HorizonPage.callCreateLevelQuad();
            case 15:
                return HorizonPage.callCreateMessageLabel();
            case 16:
                YoWindowApplication application = AuthorLandscapeState.application;
                if (application == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("application");
                    return null;
                }
                return new WidgetHost(application);
            case 17:
                // The timer is created at most once (20000 and 1, plus one tick listener) and is
                // stored in AuthorLandscapeState. Later calls reuse it and only call start again.
                RsTimer hostTimer = AuthorLandscapeState.hostTimer;
                if (hostTimer == null) {
                    hostTimer = new RsTimer(20000L, 1);
                    AuthorLandscapeState.hostTimer = hostTimer;
                    hostTimer.onTick.addListener(new HostAction(7));
                }
                hostTimer.start();
                return unitValue;
            case 18:
                // All host-start work is skipped while StartupState.current is set.
                if (StartupState.current == null) {
                    ConfigStore notifications = AuthorLandscapeState.ongoingNotifications;
                    if (notifications != null) {
                        MpLoggerKt.logWithTag("OngoingNotifications", "onHostStart()");
                        // The starter is started only when notifications are enabled and it has
                        // not started yet. After that the "host" source state is set to false
                        // whether or not the starter ran.
                        OngoingNotificationController starter = AuthorLandscapeState.notificationStarter;
                        if (starter == null) {
                            Checks.failState("Required value was null.");
                            return null;
                        }
                        if (notifications.enabled && !starter.started) {
                            starter.start();
                        }
                        notifications.setSourceState("host", false);
                    }
                    // The weather download controller is started before its listeners are attached
                    // to notification, host, widget weather, remote config and options changes.
                    WeatherDownloadScheduler controller = AuthorLandscapeState.weatherDownloadWorksController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("weatherDownloadWorksController");
                        return null;
                    }
                    MpLoggerKt.log("WeatherDownloadWorksController.start()");
                    controller.start();
                    HostModel hostModel = AuthorLandscapeState.getModel();
                    ConfigStore notifications2 = AuthorLandscapeState.ongoingNotifications;
                    if (notifications2 != null) {
                        notifications2.delegate.addListener(controller.onNotificationsChange);
                    }
                    AuthorLandscapeState.changeSignal.add(controller.onHostChange);
                    ((WidgetInfos) hostModel.widgetInfos).changeNotifier.add(controller.onWeatherChange);
                    YoModel model = YoModel.INSTANCE;
                    model.getRemoteConfig().onChange.add(controller.onRemoteConfigChange);
                    model.getOptions().changeSignal.addListener(controller.onOptionsChange);
                }
                return unitValue;
            case 19:
                // Reaching this id always throws.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 20:
                return RsPlayerAudioStreamProperties.fromEpochMilliseconds(System.currentTimeMillis());
            case 21:
                LandscapeCollection collection;
                // The SAF collection is used only when SAF is available and the landscape storage
                // is initialized; otherwise a file collection rooted at
                // AnalyticsAsserts.recentRoot is built.
                if (YoStorage.isSafAvailable()
                        && YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized()) {
                    collection = new SafLandscapeCollection("recent");
                } else {
                    FileLandscapeCollection fileCollection = new FileLandscapeCollection("recent");
                    collection = fileCollection;
                    fileCollection.root = AnalyticsAsserts.recentRoot;
                }
                return collection;
            case 22:
                return ConstantFactory.INSTANCE;
            case 23:
                return null;
            case 24:
                return new PlaceholderValue();
            case 25:
                UiOptions.Hud.inspector.setPageChanged(true);
                return unitValue;
            case 26:
                return JsonPrimitiveSerializer.descriptor;
            case 27:
                return JsonNullSerializer.descriptor;
            case 28:
                return LiteralSerializer.descriptor;
            // Every id other than 0 to 28 returns the JSON object serializer descriptor.
            default:
                return JsonObjectSerializer.DESCRIPTOR;
        }
    }
}
