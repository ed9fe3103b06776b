package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The content a composition holds before any is set (ComposeViewLifecycle's initial content):
 * EMPTY composes nothing in each of its forms.
 */
public final class DefaultContent implements ComposableContent {
    public static final DefaultContent EMPTY = new DefaultContent();

    private DefaultContent() {
    }

    @Override
    public final void renderContent(Object value, ContentLambda content, Composer composer, int changed) {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object composer, Object changed) {
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object render(Object first, Object second, Composer composer, int changed) {
        return UnitValue.INSTANCE;
    }
}
