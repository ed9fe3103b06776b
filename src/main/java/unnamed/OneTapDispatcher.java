/*
 * Adapts the VK ID OneTap bottom sheet's callbacks to a two-argument function, with kind choosing
 * the static sheet method each call goes to.
 */
package unnamed;

import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.onetap.common.OneTapOAuth;
import com.vk.id.onetap.xml.OneTapBottomSheet;

public final class OneTapDispatcher
implements BinaryFunction
{
    public final int kind;
    public final OneTapBottomSheet sheet;

    public OneTapDispatcher(final OneTapBottomSheet sheet, final int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kinds 0 to 4 each pick one method; any other kind falls to the default. Arguments of the
        // wrong type throw ClassCastException at the casts.
        switch (this.kind) {
            default:
                return OneTapBottomSheet.g(this.sheet, (OneTapOAuth)o, (VKIDAuthFail)o2);
            case 0: {
                return OneTapBottomSheet.r(this.sheet, (OneTapOAuth)o, (AccessToken)o2);
            }
            case 1: {
                return OneTapBottomSheet.h(this.sheet, (AuthCodeData)o, (Boolean)o2);
            }
            case 2: {
                return OneTapBottomSheet.m(this.sheet, (OneTapOAuth)o, (VKIDAuthFail)o2);
            }
            case 3: {
                return OneTapBottomSheet.d(this.sheet, (OneTapOAuth)o, (AccessToken)o2);
            }
            case 4:
                return OneTapBottomSheet.l(this.sheet, (AuthCodeData)o, (Boolean)o2);
        }
    }
}
