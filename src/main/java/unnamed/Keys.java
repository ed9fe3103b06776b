package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.input.key.Key_androidKt;

/**
 * Compose keys (Compose's Key: an Android key code packed into a long) for the direction keys.
 */
public final class Keys {
    /** The click action's semantics key (SemanticsActionKeys.onClick), as the semantics blocks name it. */
    public static final AccessibilityKey actionKey = SemanticsActionKeys.onClick;
    public static final long DirectionUp = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_UP);
    public static final long DirectionDown = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_DOWN);
    public static final long DirectionLeft = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_LEFT);
    public static final long DirectionRight = Key_androidKt.Key(KeyEvent.KEYCODE_DPAD_RIGHT);

    public static boolean same(long key, long other) {
        return key == other;
    }
}
