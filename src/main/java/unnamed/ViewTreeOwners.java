package unnamed;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * The owners a host view's composition is bound to once they are known (Compose's
 * ViewTreeOwners): the lifecycle owner and the view. ComposeHostView hands them to its
 * ready-for-composition callback (MultiCaseCallback's last case).
 */
public final class ViewTreeOwners {
    public final StateEvent lifecycleOwner;
    public final View view;

    public ViewTreeOwners(StateEvent lifecycleOwner, View view) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }

    /**
     * Composes content with the host view and its context provided to it (Compose's
     * ProvideAndroidCompositionLocals).
     */
    public final void render(ComposeHostView host, ComposableContent content, Composer composer, int changed) {
        LocalProviders.provide(new ProvidedValue[]{AndroidCompositionLocals_androidKt.getLocalView().provides(host),
                AndroidCompositionLocals_androidKt.getLocalContext().provides(host.getContext())}, content, composer, 8 | changed & 0x70);
    }
}
