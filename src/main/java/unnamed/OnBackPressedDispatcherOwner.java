/*
 * A lifecycle owner that also provides the dispatcher used to register back-press handling.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
