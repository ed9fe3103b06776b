/*
 * Packs many unrelated one-argument callbacks into one ScopeInitializer, and the classId fixed at
 * construction picks the branch of invoke. Each branch casts the argument to the type it expects.
 * It then computes a value, sets a debug option, updates shared configuration or logs. Most
 * branches return UnitValue.INSTANCE as a no-result marker. Branch 22 instead passes the argument
 * on to every observer registered in GlobalRegistry while holding its shared lock.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.vk.id.group.subscription.common.fail.VKIDGroupSubscriptionFail;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetKt;
import com.vk.id.group.subscription.compose.ui.GroupSubscriptionSheetState;
import com.vk.id.network.http.HttpResponse;
import com.vk.id.network.util.CreateRequestKt;

import java.util.List;
import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.options.DebugOptions;

/* One-argument function whose behaviour is selected by classId. */
public final class DispatchFunction2 implements ScopeInitializer {
    /**
     * Values 0 to 28 select their own branch, and any other value falls to the default branch.
     */
    public final int classId;

    public DispatchFunction2(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object arg) {
        // If the argument has the wrong type for the chosen branch, the cast throws
        // ClassCastException; invoke does not return null in that case.
        switch (this.classId) {
            case 0:
                ContextElement3 element = (ContextElement3) arg;
                // The element comes back only when it is a CoroutineDispatcherBase, so any other
                // context element yields null.
                if (element instanceof CoroutineDispatcherBase) {
                    return (CoroutineDispatcherBase) element;
                }
                return null;
            case 1:
                String coverId = (String) arg;
                return "assets://landscape/cover/" + coverId + ".jpg";
            case 2:
                String quirkValue = (String) arg;
                DeviceQuirks.handleUrl(quirkValue);
                return UnitValue.INSTANCE;
            case 3:
                return CreateRequestKt.b((HttpResponse) arg);
            case 4:
                return CreateRequestKt.a((Map.Entry) arg);
            case 5:
                // Branches 5 to 10 unbox the argument, so a null Boolean throws
                // NullPointerException; each branch sets one DebugOptions flag.
                boolean booleanValue = ((Boolean) arg).booleanValue();
                DebugOptions.INSTANCE.setNanoMonitorVisible(booleanValue);
                return UnitValue.INSTANCE;
            case 6:
                boolean booleanValue2 = ((Boolean) arg).booleanValue();
                DebugOptions.INSTANCE.setPanelVisible(booleanValue2);
                return UnitValue.INSTANCE;
            case 7:
                boolean booleanValue3 = ((Boolean) arg).booleanValue();
                DebugOptions.parallax.setPanelVisible(booleanValue3);
                return UnitValue.INSTANCE;
            case 8:
                boolean booleanValue4 = ((Boolean) arg).booleanValue();
                DebugOptions.INSTANCE.setVisibilityVisible(booleanValue4);
                return UnitValue.INSTANCE;
            case 9:
                boolean booleanValue5 = ((Boolean) arg).booleanValue();
                DebugOptions.INSTANCE.setLandscapesLockingDisabled(booleanValue5);
                return UnitValue.INSTANCE;
            case 10:
                boolean booleanValue6 = ((Boolean) arg).booleanValue();
                DebugOptions.INSTANCE.setSplashAdsDisabled(booleanValue6);
                return UnitValue.INSTANCE;
            case 11:
                String serviceId = (String) arg;
                JsonTreeNode jsonTreeNode = ServerConfig.DEBUG;
                // A null id goes to ErrorUtil.fail and is not stored. invalidateOnChange receives
                // both the old id and the new one, which is why it runs before the field is
                // overwritten.
                if (serviceId != null) {
                    jsonTreeNode.invalidateOnChange(ServerConfig.locationServiceId, serviceId);
                    ServerConfig.locationServiceId = serviceId;
                    return UnitValue.INSTANCE;
                }
                ErrorUtil.fail("Required value was null.");
                return null;
            case 12:
                String hoursText = (String) arg;
                DebugOptions debugOptions = DebugOptions.INSTANCE;
                if (hoursText != null) {
                    // Integer.parseInt throws NumberFormatException for text such as "2h", while
                    // "6" sets the minimum to 6.
                    debugOptions.setMinHoursToFillScreen(Integer.parseInt(hoursText));
                    return UnitValue.INSTANCE;
                }
                ErrorUtil.fail("Required value was null.");
                return null;
            case 13:
                // Branches 13, 15 and the default only check the argument's type through the cast
                // and then return UnitValue.INSTANCE.
                ArenaActor arenaActor = (ArenaActor) arg;
                return UnitValue.INSTANCE;
            case 14:
                WeatherChangeFlags landscapeEvent = (WeatherChangeFlags) arg;
                return Boolean.TRUE;
            case 15:
                LayoutAlignment alignment = (LayoutAlignment) arg;
                return UnitValue.INSTANCE;
            case 16:
                PendingResponse saveEvent = (PendingResponse) arg;
                MpLoggerKt.log("AuthorLandscape", "save mask task started");
                return UnitValue.INSTANCE;
            case 17:
                LabelSpec renderSpec = (LabelSpec) arg;
                // The result is true only when the name is exactly "rain". equals is
                // case-sensitive, so "Rain" gives false, and a null name throws.
                return Boolean.valueOf(renderSpec.name.equals("rain"));
            case 18:
                LabelSpec labelSpec = (LabelSpec) arg;
                return Boolean.valueOf(labelSpec.name.equals("rain"));
            case 19:
                // The purge task's onFinishSignal passes its finish event (Task4.finish dispatches a PendingResponse).
                PendingResponse finishedPurgeEvent = (PendingResponse) arg;
                MpLoggerKt.log("FilePurgeManager, purge finished");
                // The static purgeTask reference is cleared once the finish event arrives.
                FilePurgeManager.purgeTask = null;
                return UnitValue.INSTANCE;
            case 20:
                return FirebaseSessionsComponent.MainModule.Companion.c((CorruptionException) arg);
            case 21:
                MenuItemState menuItemState = (MenuItemState) arg;
                // The menu item is marked both visible and expanded; branch 23 does the same.
                menuItemState.visible = true;
                menuItemState.expanded = true;
                return UnitValue.INSTANCE;
            case 22:
                // Holding GlobalRegistry.lock keeps the observer list stable during the walk, as
                // long as writers take the same lock. The size is read once before the loop
                // starts.
                synchronized (GlobalRegistry.lock) {
                    List observers = GlobalRegistry.observers;
                    int size = observers.size();
                    for (int index = 0; index < size; index++) {
                        ((ScopeInitializer) observers.get(index)).invoke(arg);
                    }
                }
                return UnitValue.INSTANCE;
            case 23:
                MenuItemState menuItemState2 = (MenuItemState) arg;
                menuItemState2.visible = true;
                menuItemState2.expanded = true;
                return UnitValue.INSTANCE;
            case 24:
                return GroupSubscriptionSheetKt.y((Throwable) arg);
            case 25:
                return GroupSubscriptionSheetKt.p((VKIDGroupSubscriptionFail) arg);
            case 26:
                return GroupSubscriptionSheetState.a((Boolean) arg);
            case 27:
                PendingResponse repoEvent = (PendingResponse) arg;
                // Branches 27 and 28 both call initLandscapeRepo. Branch 27 first requires a
                // PendingResponse argument, and branch 28 ignores its argument.
                AuthorLandscapeState.initLandscapeRepo();
                return UnitValue.INSTANCE;
            case 28:
                AuthorLandscapeState.initLandscapeRepo();
                return UnitValue.INSTANCE;
            default:
                LayoutAlignment defaultAlignment = (LayoutAlignment) arg;
                return UnitValue.INSTANCE;
        }
    }
}
