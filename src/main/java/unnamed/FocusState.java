/*
 * Tracks which control owns focus and keeps three observable LazyImpl values (focus visible,
 * auto-hide enabled and window focus), each wired through an ActionAdapter to a ViewStateAction
 * tagged 0, 2 or 3. A fourth value, the timeout with tag 1, is read once in the constructor to
 * size autoHideTimer. setFocusOwner moves ownership, unfocusing and remembering the old owner,
 * restarts the timer and dispatches focusVisibleState. resetFocusVisible writes false to focus
 * visibility through the matching $$delegatedProperties handle, but only while the window is
 * focused.
 */
package unnamed;

import java.util.ArrayList;

public final class FocusState {
    /**
     * Order matters: resetFocusVisible passes entry 0 as the handle for isFocusVisible, so the
     * entries must stay aligned with the values they name.
     */
    public static final DelegatedProperty[] $$delegatedProperties = {new PropertyHandle(FocusState.class, "isFocusVisible", "isFocusVisible()Z", 0),
            new PropertyHandle(FocusState.class, "autoHideFocusTimeout", "getAutoHideFocusTimeout()J", 0),
            new PropertyHandle(FocusState.class, "isAutoHideFocusEnabled", "isAutoHideFocusEnabled()Z", 0),
            new PropertyHandle(FocusState.class, "windowHasFocus", "getWindowHasFocus()Z", 0)};
    public SizedControl focusOwner;
    public ForecastPanel host;
    /** The control that had the focus before the current owner (setFocusOwner keeps it). */
    public SizedControl previousOwner;
    /** Moves the focus back to the previous owner. */
    public final FocusNavigator navigator = new FocusNavigator(this);
    public final ActionDispatcher focusVisibleState = new ActionDispatcher(false);
    public final ActionDispatcher autoHideState = new ActionDispatcher(false);
    public final ActionDispatcher windowFocusState = new ActionDispatcher(false);
    /** The focus-visible change (windowFocusState, refreshed when isFocusVisible changes) under its readers' names. */
    public final ActionDispatcher focusChange = this.windowFocusState, onFocusVisibleChange = this.windowFocusState, visibleChange = this.windowFocusState, visibleChanged = this.windowFocusState, onChange = this.windowFocusState;
    public final LazyImpl focusVisibleValue;
    public final ArrayList callbacks;
    public final LazyImpl autoHideEnabledValue;
    public final RsTimer autoHideTimer;
    public final LazyImpl windowFocusValue;

    public FocusState(ScaleProvider scaleProvider) {
        Boolean initialValue = Boolean.FALSE;
        ViewStateAction focusVisibleAction = new ViewStateAction(this, 0);
        ActionAdapter focusVisibleListener = new ActionAdapter(0, focusVisibleAction);
        focusVisibleValue = new LazyImpl(12, initialValue, focusVisibleListener);
        callbacks = new ArrayList();
        Long timeout = 30000L;
        ViewStateAction timeoutAction = new ViewStateAction(this, 1);
        ActionAdapter timeoutListener = new ActionAdapter(0, timeoutAction);
        // The timeout delegate is only read once to configure the timer
        LazyImpl timeoutValue = new LazyImpl(12, timeout, timeoutListener);
        ViewStateAction autoHideAction = new ViewStateAction(this, 2);
        ActionAdapter autoHideListener = new ActionAdapter(0, autoHideAction);
        autoHideEnabledValue = new LazyImpl(12, initialValue, autoHideListener);
        long longValue = ((Number) timeoutValue.value).longValue();
        autoHideTimer = new RsTimer(longValue, 1);
        Boolean windowFocused = Boolean.TRUE;
        ViewStateAction windowFocusAction = new ViewStateAction(this, 3);
        ActionAdapter windowFocusListener = new ActionAdapter(0, windowFocusAction);
        // Window focus starts true, so resetFocusVisible takes effect until windowFocusValue is
        // set to false.
        windowFocusValue = new LazyImpl(12, windowFocused, windowFocusListener);
    }

    public final void resetFocusVisible() {
        DelegatedProperty[] properties = FocusState.$$delegatedProperties;
        // While the window is unfocused the call does nothing and focus visibility keeps its
        // value.
        if ((Boolean) this.windowFocusValue.value) {
            DelegatedProperty property0 = properties[0];
            this.focusVisibleValue.setValue(property0, Boolean.FALSE);
        }
    }

    public final void setFocusOwner(SizedControl sizedControl) {
        // The timer restarts on every call, even when the owner does not change.
        this.autoHideTimer.restart();
        SizedControl sizedControl2 = this.focusOwner;
        // Reassigning the current owner, including null to null, stops here without a dispatch.
        if (sizedControl2 == sizedControl) {
            return;
        }
        if (sizedControl2 != null) {
            this.previousOwner = sizedControl2;
            // focusOwner is already null while the old owner's setFocused(false) runs.
            this.focusOwner = null;
            sizedControl2.setFocused(false);
        }
        // Passing null leaves no owner after the old one is unfocused; previousOwner still holds
        // it.
        this.focusOwner = sizedControl;
        this.focusVisibleState.dispatch(null);
    }

    public final boolean isFocusVisible() {
        return (Boolean) this.focusVisibleValue.value;
    }
}
