package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The window of the expanding menu's sheet (Material's modal bottom sheet dialog).
 */
public final class ExpandingMenuHelper {
    private ExpandingMenuHelper() {
    }

    /**
     * Shows content in a window of its own over the app while this is composed (the served
     * Compose Dialog, full width, drawing behind the system bars): the back key asks for the
     * dismissal (onDismissRequest), a touch outside does not, and the window's secure flag is the
     * app's (properties, InheritFlag). The back gesture's progress (backProgress) is not driven.
     * The restart block is ComposeLambda5's kind 1.
     */
    public static void launchEffect(NoArgAction onDismissRequest, InheritFlag properties, AnimatedValueState backProgress, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(-1560069066);
        int dirty = changed | (composer.changedInstance(onDismissRequest) ? 4 : 2) | (composer.changed(properties) ? 32 : 16)
                | (composer.changedInstance(backProgress) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 0x492, dirty & 1)) {
            boolean actionChanged = composer.changedInstance(onDismissRequest);
            Object dismiss = composer.rememberedValue();
            if (actionChanged || dismiss == ComposerConstants.EMPTY) {
                dismiss = (Function0) () -> {
                    onDismissRequest.invoke();
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(dismiss);
            }
            AndroidDialog_androidKt.Dialog((Function0) dismiss, new DialogProperties(true, false, SecureFlagPolicy.Inherit, false, false), content, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAdapter(new ComposeLambda5(onDismissRequest, properties, backProgress, content, changed, 1)));
        }
    }
}
