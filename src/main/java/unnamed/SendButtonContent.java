/*
 * Jetpack Compose content for an OutlinedButton row that shows the translated word "Send" through
 * TemperatureText, or skips to the group end when the composer reports nothing to run.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SendButtonContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope $this$OutlinedButton = (RowScope) obj;
        Composer $composer = (Composer) obj2;
        int $changed = (Integer) obj3;
        $this$OutlinedButton.getClass();
        // The first test is false only when changed has the bit 16 set and bit 1 clear: 16 gives
        // false, 17 gives true.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            TemperatureTextKt.TemperatureText(LocaleManager.translate("Send"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
