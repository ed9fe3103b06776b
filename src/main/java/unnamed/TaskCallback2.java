/*
 * One callback type with three behaviours chosen by variant, which only the constructor sets.
 * Variant 0 checks the result of a spine load for an arena actor. Variant 1 passes its stored
 * values and the incoming builder to the one-tap sheet helper. Variant 2 does the same for the
 * OAuth list widget helper. The three object fields and flag hold each constructor's arguments.
 * invoke gets a finished response in variant 0 and an auth params builder otherwise.
 */
package unnamed;

import com.vk.id.OAuth;
import com.vk.id.VKIDUser;
import com.vk.id.auth.VKIDAuthParams;
import com.vk.id.multibranding.OAuthListWidgetAnalytics;
import com.vk.id.onetap.compose.onetap.sheet.content.CommonKt;
import com.vk.id.onetap.compose.onetap.sheet.style.OneTapBottomSheetStyle;

import java.util.Map;

import rs.lib.mp.spine.SpineObject;
import rs.lib.mp.spine.SpineObjectLoadTask;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

public final class TaskCallback2 implements Callback2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * Variant 0: flag true means the composite task is a SpineObjectLoadTask; false means it is a
     * SpineActorLayer.
     */
    public TaskCallback2(CompositeTask compositeTask, boolean z, ArenaActor arenaActor, SwitchTask2 switchTask2) {
        this.variant = 0;
        this.first = compositeTask;
        this.flag = z;
        this.second = arenaActor;
        this.third = switchTask2;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object obj) {
        int variant = this.variant;
        boolean z = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    Task4 compositeTask = (CompositeTask) first;
                    ArenaActor arenaActor = (ArenaActor) second;
                    SwitchTask2 switchTask2 = (SwitchTask2) third;
                    ((PendingResponse) obj).getClass();
                    VoidResult result;
                    // A failed task skips all checks and just returns the unit result.
                    if (compositeTask.isSuccess()) {
                        SpineObject spineObject;
                        if (z) {
                            SpineObjectLoadTask spineObjectLoadTask = (SpineObjectLoadTask) compositeTask;
                            // A load task also records on the actor whether the skeleton came from
                            // cache.
                            arenaActor.cachedSkeletonLoad = spineObjectLoadTask.isCachedSkeletonLoad();
                            spineObject = spineObjectLoadTask.getSpineObject();
                        } else {
                            spineObject = ((SpineActorLayer) compositeTask).spineObject;
                        }
                        result = null;
                        // The spine object must exist, must not be disposed and must be loaded.
                        // Any other state throws IllegalStateException through the helper.
                        if (spineObject == null) {
                            ThrowHelpers.throwIllegalState("Required value was null.");
                            return result;
                        }
                        if (spineObject.isDisposed()) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return result;
                        }
                        if (!spineObject.isLoaded()) {
                            ThrowHelpers.throwIllegalState("Check failed.");
                            return result;
                        }
                        arenaActor.getLandscape().getThreadController().cancelPost(new SwitchTask2(21, arenaActor, switchTask2));
                    }
                    // The unit result is returned both after the checks and after a failed task.
                    result = VoidResult.INSTANCE;
                    return result;
                }
            case 1:
                return CommonKt.b((OneTapBottomSheetStyle) first, (Map) second, z, (VKIDUser) third, (VKIDAuthParams.Builder) obj);
            default:
                // Any variant other than 0 and 1 ends here; only the constructor below sets 2.
                return OAuthListWidgetAnalytics.a((MutableValue) first, (OAuth) second, (OAuthListWidgetAnalytics) third, z, (VKIDAuthParams.Builder) obj);
        }
    }

    public TaskCallback2(MutableValue mutableValue, OAuth oAuth, OAuthListWidgetAnalytics oAuthListWidgetAnalytics, boolean z) {
        this.variant = 2;
        this.first = mutableValue;
        this.second = oAuth;
        this.third = oAuthListWidgetAnalytics;
        this.flag = z;
    }

    /**
     * In variant 1, third holds the user and second holds the map.
     */
    public TaskCallback2(OneTapBottomSheetStyle oneTapBottomSheetStyle, Map map, boolean z, VKIDUser vKIDUser) {
        this.variant = 1;
        this.first = oneTapBottomSheetStyle;
        this.second = map;
        this.flag = z;
        this.third = vKIDUser;
    }
}
