/*
 * Combines two ScopeInitializer callbacks into one, with kind picking what invoke does: kinds 0
 * and 1 cast the argument to AccessToken and kind 2 to VKIDAuthFail, and each hands it with both
 * callbacks to a helper of the VK ID one-tap sheet.
 */
package unnamed;

import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.onetap.compose.onetap.sheet.content.CommonKt;

public final class OneTapCallbackWrapper implements ScopeInitializer {
  public final int kind;
  public final ScopeInitializer first;
  public final ScopeInitializer second;

  public OneTapCallbackWrapper(ScopeInitializer first, ScopeInitializer second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object obj) {
    int kind = this.kind;
    UnitValue unit = UnitValue.INSTANCE;
    ScopeInitializer second = this.second;
    ScopeInitializer first = this.first;
    switch (kind) {
      case 0:
        return CommonKt.d(first, second, (AccessToken) obj);
      case 1:
        return CommonKt.e(first, second, (AccessToken) obj);
      case 2:
        return CommonKt.f(first, second, (VKIDAuthFail) obj);
      case 3:
        // Any other kind calls first, then second, with the same argument and returns the unit
        // value.
        first.invoke(obj);
        second.invoke(obj);
        return unit;
      default:
        first.invoke(obj);
        second.invoke(obj);
        return unit;
    }
  }
}
