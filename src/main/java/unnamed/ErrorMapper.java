/*
 * Adapts a VK ID auth failure callback. invoke casts its argument to VKIDAuthFail and passes it,
 * with the stored map and BinaryFunction, to one of two SheetContentMainKt handlers chosen by
 * kind.
 */
package unnamed;

import com.vk.id.VKIDAuthFail;
import com.vk.id.onetap.compose.onetap.sheet.content.SheetContentMainKt;

import java.util.Map;

public final class ErrorMapper implements ScopeInitializer {
    public final int kind;
    public final Map params;
    public final BinaryFunction callback;

    public ErrorMapper(Map map, BinaryFunction binaryFunction, int kind) {
        this.kind = kind;
        this.params = map;
        this.callback = binaryFunction;
    }

    @Override
    public final Object invoke(Object error) {
        // Kind 0 routes to f and every other kind goes to g; an argument that is not a
        // VKIDAuthFail fails the cast with ClassCastException.
        switch (kind) {
            case 0: {
                return SheetContentMainKt.f(this.params, this.callback, (VKIDAuthFail) error);
            }
            default: {
                return SheetContentMainKt.g(this.params, this.callback, (VKIDAuthFail) error);
            }
        }
    }
}
