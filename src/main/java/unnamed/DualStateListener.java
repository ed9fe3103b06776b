/*
 * Callback that receives the old and the new StateValue when a pair changes.
 */
package unnamed;

public interface DualStateListener {
    void onPairChanged(StateValue oldValue, StateValue newValue);
}
