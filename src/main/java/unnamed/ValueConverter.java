/*
 * A single function object whose kind, fixed at construction, selects one of 29 numbered
 * conversions or callbacks, plus a default for every other kind. Kinds 0, 1 and 18 to 23 forward
 * to VK ID library helpers, and 12 to 17 forward to UiOptions change handlers. Kinds 24 to 28
 * convert between numbers, AnimationVector1D and FloatUtils. The default unpacks a long into two
 * floats, and the remaining kinds return UnitValue after a cast or a small side effect.
 */
package unnamed;

import com.vk.id.VKID;
import com.vk.id.VKIDUser;
import com.vk.id.internal.api.VKIDApiService;
import com.vk.id.internal.auth.app.SilentAuthInfoUtils;
import com.vk.id.internal.auth.app.SilentAuthServicesProvider;
import com.vk.id.internal.auth.app.VkAuthProviderInfo;
import com.vk.id.network.http.HttpResponse;
import com.vk.id.network.http.UrlBuilder;
import com.vk.id.onetap.compose.button.auth.VKIDButtonKt;

import java.util.Map;

import rs.core.MpLoggerKt;

import yo.lib.mp.gl.landscape.arena.ArenaActor;
import yo.lib.mp.model.options.UiOptions;

public final class ValueConverter implements ScopeInitializer {
    public final int kind;

    /**
     * This constructor always fixes kind 8, which only casts to Boolean and returns UnitValue; the
     * controller is not stored.
     */
    public ValueConverter(RadarTileOverlayController controller) {
        this.kind = 8;
        /* controller is ignored */
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                return SilentAuthInfoUtils.a((byte[]) value);
            case 1:
                return SilentAuthServicesProvider.a((VkAuthProviderInfo) value);
            case 2:
                // Kinds 2, 3, 4, 7 and 10 only cast: a value of the wrong type throws
                // ClassCastException, while null passes and UnitValue is returned.
                Timeline2 it = (Timeline2) value;
                return unit;
            case 3:
                LayoutAlignment hro = (LayoutAlignment) value;
                return unit;
            case 4:
                Integer newCount = (Integer) value;
                return unit;
            case 5:
                PendingResponse position = (PendingResponse) value;
                MpLoggerKt.p("waitPurgeTask.onStart()");
                return unit;
            case 6:
                Void unused = (Void) value;
                // Clears the static pause flag; the Void argument is ignored.
                AuthorLandscapeState.isPaused = false;
                return unit;
            case 7:
                SubscriptionEntry observer = (SubscriptionEntry) value;
                return unit;
            case 8:
                Boolean mark = (Boolean) value;
                return unit;
            case 9: {
                NoArgAction action = (NoArgAction) value;
                // Runs the given action synchronously before returning.
                action.invoke();
                return unit;
            }
            case 10: {
                ArenaActor camera = (ArenaActor) value;
                return unit;
            }
            case 11: {
                MenuItemState state = (MenuItemState) value;
                // Makes the menu item both visible and expanded in one step.
                state.visible = true;
                state.expanded = true;
                return unit;
            }
            case 12:
                return UiOptions.onToShowCopyrightBarChanged((Boolean) value);
            case 13:
                return UiOptions.onLastGeoLandscapeBindingRequestTimestampChanged((Long) value);
            case 14:
                return UiOptions.Hud.Inspector.onVisibleChangedInvalidate((Boolean) value);
            case 15:
                return UiOptions.Hud.Inspector.onPageChangedInvalidate((Boolean) value);
            case 16:
                return UiOptions.Hud.LandscapeOrganizer.onLastGeoLocationCityIdChanged((String) value);
            case 17:
                return UiOptions.Hud.LocationSearchController.onKeyboardVisibleChanged((Boolean) value);
            case 18:
                return UrlBuilder.a((Map.Entry) value);
            case 19:
                return VKID.b((Throwable) value);
            case 20:
                return VKID.a((Throwable) value);
            case 21:
                return VKIDApiService.c((HttpResponse) value);
            case 22:
                return VKIDApiService.d((HttpResponse) value);
            case 23:
                return VKIDButtonKt.g((VKIDUser) value);
            case 24:
                // Casting an Object to float unboxes a Float, so an Integer here throws
                // ClassCastException; kind 25 likewise needs an Integer.
                return new AnimationVector1D((float) value);
            case 25:
                return new AnimationVector1D((int) value);
            case 26:
                // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                return (int) ((AnimationVector1D) value).value;
            case 27:
                // Kinds 27 and 28 copy the same float value between the two wrapper types.
                return new AnimationVector1D(((FloatUtils) value).value);
            case 28:
                return new FloatUtils(((AnimationVector1D) value).value);
            default:
                // Two floats packed into one long: high 32 bits first, low 32 bits second
                LongValue longValue = (LongValue) value;
                // For example, 0x3F80000040000000 unpacks to 1.0f from the high half and 2.0f from
                // the low half; any kind from 29 up, or negative, takes this branch.
                return new FloatPair2(
                        Float.intBitsToFloat((int) (longValue.value >> 32)),
                        Float.intBitsToFloat((int) (longValue.value & 0xFFFF_FFFFL))
                );
        }
    }

    /**
     * Accepts any kind value; kinds outside 0 to 28 fall to the long-unpacking default.
     */
    public ValueConverter(int kind) {
        this.kind = kind;
    }
}
