package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/**
 * The focus requester that a custom enter or exit asked for, and the requester that stands for
 * "cancel the move" (Compose's FocusRequester.Cancel).
 */
public final class FocusRequestState {
    public static final FocusRequester cancel = FocusRequester.Companion.getCancel();
    public static FocusRequester requested = FocusRequester.Companion.getDefault();
}
