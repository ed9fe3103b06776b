/*
 * Routes an OAuth result to the matching OneTapKt helper together with the stored callback.
 */
package unnamed;

import com.vk.id.AccessToken;
import com.vk.id.OAuth;
import com.vk.id.VKIDAuthFail;
import com.vk.id.onetap.compose.onetap.OneTapKt;

public final class OneTapResultDispatcher implements BinaryFunction {
    public final BinaryFunction callback;
    public final int kind;

    public OneTapResultDispatcher(int i, BinaryFunction binaryFunction) {
        this.kind = i;
        this.callback = binaryFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        BinaryFunction binaryFunction = this.callback;
        OAuth oAuth = (OAuth) obj;
        switch (i) {
            case 0:
                // Kind 0 expects an AccessToken as the second argument; any other kind expects a
                // VKIDAuthFail, and a wrong type throws ClassCastException.
                return OneTapKt.b(binaryFunction, oAuth, (AccessToken) obj2);
            default:
                return OneTapKt.d(binaryFunction, oAuth, (VKIDAuthFail) obj2);
        }
    }
}
