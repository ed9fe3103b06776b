/*
 * Serves as a single no-argument provider whose kind, fixed at construction, picks which value
 * invoke builds or which side effect it runs. Some kinds create fresh handler, state or page
 * objects. Others build small lookup maps and arrays, fire a connectivity event, call a
 * Crashlytics thread check, log the model options, or open the landscape directory. Nothing is
 * cached, so each call builds a new result.
 */
package unnamed;

import androidx.documentfile.provider.DocumentFile;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.KotlinNothingValueException;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;
import yo.lib.mp.window.edit.EditLandscapeController;

public final class DefaultProviderFactory implements NoArgAction {
    /**
     * Kinds 0 to 28 each have their own branch, and any other value falls through to the preview
     * page.
     */
    public final int kind;
    
    public DefaultProviderFactory(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        int kind = this.kind;
        DocumentFile dir = null;
        // Branches that exist only for a side effect return this unit value.
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                // The snapshot id is read when invoke runs, not when the factory is built.
                return new StateRecord(GlobalRegistry.currentSnapshot().getId());
            case 1:
                return new ModeHandler(1);
            case 2:
                return new KindHandler(0);
            case 3:
                return new ModeHandler(0);
            case 4:
                return new KindHandler(9);
            case 5:
                return new StateContainer();
            case 6:
                return new KindHandler(1);
            case 7:
                return new KindHandler(3);
            case 8: {
                // Builds a two-level map: source climate, then target climate, then season name to
                // replacement season. Example: continental to mediterranian maps "autumn" to
                // "winter". Mediterranian to continental maps "winter" to "naked" and has no
                // autumn or naked keys. The key spelling "mediterranian" must match exactly for
                // lookups to succeed.
                HashMap seasonMap = new HashMap();
                HashMap continental = new HashMap();
                seasonMap.put("continental", continental);
                HashMap toMediterranean = new HashMap();
                continental.put("mediterranian", toMediterranean);
                toMediterranean.put("winter", "winter");
                toMediterranean.put("spring", "spring");
                toMediterranean.put("summer", "summer");
                toMediterranean.put("autumn", "winter");
                toMediterranean.put("naked", "winter");
                HashMap mediterranean = new HashMap();
                seasonMap.put("mediterranian", mediterranean);
                HashMap toContinental = new HashMap();
                mediterranean.put("continental", toContinental);
                toContinental.put("winter", "naked");
                toContinental.put("spring", "spring");
                toContinental.put("summer", "summer");
                return seasonMap;
            }
            case 9:
                return unit;
            case 10:
                return new ValueContainer();
            case 11:
                return null;
            case 12:
                // Kind 12 must not be called; the throw after raise makes sure the branch can
                // never return normally.
                Checks.raise("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 13:
                // Kinds 13, 14 and 15 behave the same way: they fire the connectivity state event
                // and return unit.
                NetworkConnectivity.connectivityState.fire();
                return unit;
            case 14:
                NetworkConnectivity.connectivityState.fire();
                return unit;
            case 15:
                NetworkConnectivity.connectivityState.fire();
                return unit;
            case 16:
                // Kinds 16 to 18 pass the Crashlytics companion class, a method name and the
                // companion to LibraryLambdas.call, then return whatever that call yields.
                return LibraryLambdas.call(CrashlyticsWorkers.Companion.class, "isNotMainThread", CrashlyticsWorkers.Companion);
            case 17:
                return LibraryLambdas.call(CrashlyticsWorkers.Companion.class, "isBlockingThread", CrashlyticsWorkers.Companion);
            case 18:
                return LibraryLambdas.call(CrashlyticsWorkers.Companion.class, "isBackgroundThread", CrashlyticsWorkers.Companion);
            case 19: {
                HashMap cloudMap = new HashMap();
                // Each cloudiness key gets a CloudParams holding two floats; the keys are the same
                // three strings that WeatherUpdateTask accepts as cloudiness values.
                cloudMap.put("fair", new CloudParams(10.0F, 0.075F));
                cloudMap.put("partlyCloudy", new CloudParams(10.0F, 0.75F));
                cloudMap.put("mostlyCloudy", new CloudParams(52.0F, 1.5F));
                return cloudMap;
            }
            case 20:
                return new ViewModelState();
            case 21: {
                // The title passes through the locale translator before it becomes the item's
                // label.
                String title = LocaleManager.translate("Add your weather station");
                return new SelectableItem(ItemTypes.TYPE_ACTION, null, title, 2);
            }
            case 22:
                // Only logs the current model options and returns unit.
                MpLoggerKt.p(YoModel.INSTANCE.getOptions().toString());
                return unit;
            case 23: {
                // Finds or creates the MY landscape directory; when that fails it logs an error
                // and the provider returns null.
                DocumentFile found = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).findOrCreateDir(LandscapeStorage.StorageDirType.MY);
                if (found != null) {
                    dir = found;
                }
                else {
                    DebugLog.logError("Unable to open my directory");
                }

                return dir;
            }
            case 24: {
                ArrayList colors = new ArrayList();
                // Returns a two-element array of colours in insertion order.
                colors.add(new ColorValue(15658734));
                colors.add(new ColorValue(3158064));
                return (ColorValue[])colors.toArray(new ColorValue[0]);
            }
            case 25:
                // Kinds 25 to 28 and the default each create a new landscape edit page.
                return new yo.lib.mp.window.edit.NativeSkyCutoutPage();
            case 26:
                return new yo.lib.mp.window.edit.HorizonPage();
            case 27:
                return new yo.lib.mp.window.edit.SkyEdgePage();
            case 28:
                return new yo.lib.mp.window.edit.PanPage();
            default:
                return new yo.lib.mp.window.edit.PreviewPage();
        }
    }
}
