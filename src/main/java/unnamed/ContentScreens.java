package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Shows a content for its model: show composes the content with the model as a restartable group,
 * whose restart block is ComposeLambdaHolder's variant 0.
 */
public final class ContentScreens {
    private ContentScreens() {
    }

    public static void show(ContentModel model, MultiModeAdapter adapter, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(-1316287543);
        int dirty = changed | (composer.changedInstance(model) ? 4 : 2) | (composer.changedInstance(content) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x83) != 0x82, dirty & 1)) {
            content.invoke(model, composer, Integer.valueOf(dirty & 0xe));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAdapter(new ComposeLambdaHolder(model, adapter, content, changed)));
        }
    }
}
