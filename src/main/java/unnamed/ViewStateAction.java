/*
 * Packs four callbacks on a FocusState into one class, chosen by the action code given at
 * construction. Code 0 restarts the auto-hide timer on true and always fires the window focus
 * signal, 1 sets the timer delay, 2 connects or disconnects the auto-hide tick handler, and any
 * other code restarts the timer on true. Each returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ViewStateAction implements ScopeInitializer {
    public final int action;
    public final FocusState receiver;

    public ViewStateAction(FocusState focusState, int i) {
        this.action = i;
        this.receiver = focusState;
    }

    @Override // unnamed.ScopeInitializer
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.receiver.autoHideTimer.restart();
                }
                this.receiver.windowFocusState.fire();
                return UnitValue.INSTANCE;
            case 1:
                this.receiver.autoHideTimer.setDelay(((Long) obj).longValue());
                return UnitValue.INSTANCE;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FocusState focusState = this.receiver;
                RsTimer rsTimer = focusState.autoHideTimer;
                // Acts only when the wanted state differs from whether the handler is already on
                // the tick signal, so passing the same value twice neither connects twice nor
                // disconnects again.
                if (booleanValue != rsTimer.tickSignal.hasListener(new ActionDispatcher2(1, focusState, FocusState.class, "autoHideFocusTick", "autoHideFocusTick(Lrs/core/time/RsTimer;)V", 0, 5))) {
                    if (booleanValue) {
                        SignalDispatcher signalDispatcher = rsTimer.tickSignal;
                        ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(1, focusState, FocusState.class, "autoHideFocusTick", "autoHideFocusTick(Lrs/core/time/RsTimer;)V", 0, 6);
                        signalDispatcher.getClass();
                        signalDispatcher.connect(actionDispatcher2);
                    } else {
                        SignalDispatcher signalDispatcher2 = rsTimer.tickSignal;
                        ActionDispatcher2 actionDispatcher22 = new ActionDispatcher2(1, focusState, FocusState.class, "autoHideFocusTick", "autoHideFocusTick(Lrs/core/time/RsTimer;)V", 0, 7);
                        signalDispatcher2.getClass();
                        signalDispatcher2.disconnect(actionDispatcher22);
                    }
                }
                return UnitValue.INSTANCE;
            default:
                // Like case 0, but without firing windowFocusState.
                if (((Boolean) obj).booleanValue()) {
                    this.receiver.autoHideTimer.restart();
                }
                return UnitValue.INSTANCE;
        }
    }
}
