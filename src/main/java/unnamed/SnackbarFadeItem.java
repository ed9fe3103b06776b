package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * One message of a snackbar host with its fade transition (material3's
 * FadeInFadeOutAnimationItem): content is the composable lambda that shows the content it is
 * given with the message's fade and scale.
 */
public final class SnackbarFadeItem {
    public final Object key;
    public final ComposableLambda content;

    public SnackbarFadeItem(Object key, kotlin.jvm.functions.Function2 content) {
        this.key = key;
        this.content = (ComposableLambda) content;
    }
}
