package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * A screen drawn with Compose for a host: Content shows its view (ContentViews.Screen, with the
 * screen's state and the host's actions) inside the app theme, as a restartable group whose
 * restart block is ContentLambda's variant 1.
 */
public final class ContentScreen {
    public final Object state;

    public ContentScreen(Object state) {
        this.state = state;
    }

    public final void Content(ActivityHost host, ScreenActions actions, Composer composer, int changed) {
        composer.startRestartGroup(-1478214062);
        int dirty = changed | (composer.changedInstance(host) ? 4 : 2) | (composer.changedInstance(actions) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            // The view is themed as the app's other Compose content is (ComposeLambdaWrapper2).
            ThemeWrapperKt.ProvideTheme(null, null, null, BitmapUtils.composableLambda(866651995, new ContentLambda(host, this, actions), composer), composer, 3072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAdapter(new ContentLambda(this, host, actions, changed)));
        }
    }
}
