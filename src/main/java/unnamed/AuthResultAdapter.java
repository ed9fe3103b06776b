/*
 * Adapts a two-argument callback by kind: kind 0 passes an AuthCodeData and a Boolean to
 * CommonKt.a, and any other kind passes a OneTapOAuth and a VKIDAuthFail to SheetContentMainKt.a,
 * both with the stored context and callback.
 */
package unnamed;

import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.onetap.common.OneTapOAuth;
import com.vk.id.onetap.compose.onetap.sheet.content.CommonKt;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentMainKt;

public final class AuthResultAdapter implements BinaryFunction {
    public final int kind;
    public final Callback2 context;
    public final BinaryFunction callback;

    public AuthResultAdapter(Callback2 context, BinaryFunction callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        BinaryFunction callback = this.callback;
        Callback2 context = this.context;
        switch (kind) {
            case 0:
                // The casts throw ClassCastException when the arguments don't match the kind.
                return CommonKt.a(context, callback, (AuthCodeData) first, (Boolean) second);
            default:
                return SheetContentMainKt.a(context, callback, (OneTapOAuth) first, (VKIDAuthFail) second);
        }
    }
}
