/*
 * Static helpers: one appends a PairKey2 element, flagged false, to a Compose Modifier chain; the
 * class also holds a shared atomic id counter starting at zero.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierHelper {

    public static Modifier pointerInputModifier(Modifier modifier, ScopeInitializer callback) {
        return modifier.then(new PairKey2(false, callback));
    }

    public static final AtomicInteger idCounter = new AtomicInteger(0);
}
