package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The content that a snackbar host hands a message's transition (material3's
 * FadeInFadeOutWithScale: content(item)), a composable of (Composer, changed flags): it shows
 * the message with the host's content. kind is the compiled lambda's; 6 is this one.
 */
public final class ContentWrapperLambda implements BinaryFunction {
    public final int kind;
    public final ComposableContent content;
    public final Object key;

    public ContentWrapperLambda(int kind, ComposableContent content, Object key) {
        this.kind = kind;
        this.content = content;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        // Skipped only when the caller reports no change and the composer may skip.
        if ((((Number) changed).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            this.content.invoke(this.key, composerImpl, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
