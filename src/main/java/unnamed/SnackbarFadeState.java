package unnamed;

import androidx.compose.runtime.RecomposeScope;

import java.util.List;

/**
 * What a snackbar host remembers between compositions (material3's FadeInFadeOutState): the
 * message it last built its entries for, one entry per message still fading in or out, and the
 * recompose scope of the host, which a finished fade-out invalidates.
 */
public final class SnackbarFadeState {
    public Object current;
    public List<Object> entries;
    public RecomposeScope scope;
}
