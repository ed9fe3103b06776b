/*
 * Routes each event to its LabeledButton by the kind fixed at construction: kind 0 refreshes the
 * mask, kind 1 runs the press cycle from a touch event, and any other kind lays the button out
 * again. The press cycle holds the state property at 2 while pressed and returns it to 1.
 */
package unnamed;

public final class LabeledButtonListener implements EventListener2 {
   public final int kind;
   public final LabeledButton owner;

   public LabeledButtonListener(LabeledButton owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onEvent(Object event) {
      int kind = this.kind;
      LabeledButton owner = this.owner;
      switch (kind) {
         case 0:
            owner.updateMaskState();
            return;
         case 1: {
            TouchEvent pointer = (TouchEvent) event;
            Integer normalState = 1;
            pointer.getClass();
            LazyImpl state = owner.state;
            if (owner.isWorldEnabled()) {
               // A phase above 1 ends a press without firing: the event is marked handled and a
               // pressed state drops back to 1.
               if (pointer.getPhase() > 1) {
                  pointer.handled = true;
                  if (owner.getState() == 2) {
                     state.setValue(LabeledButton.PROPERTY_DESCRIPTORS[1], normalState);
                  }
               } else if (pointer.isDown()) {
                  // Down consumes the event and enters pressed state 2, which a later up needs
                  // before it can fire.
                  pointer.consumed = true;
                  state.setValue(LabeledButton.PROPERTY_DESCRIPTORS[1], 2);
               } else if (pointer.isMove()) {
                  owner.updateHitState();
               } else if (pointer.isUp() && owner.getState() == 2 && owner.getState() == 2) {
                  state.setValue(LabeledButton.PROPERTY_DESCRIPTORS[1], normalState);
                  // The press fires only when the action is not 3 and the pointer still hits the
                  // button; onReset runs before pressSignal reaches listeners.
                  if (pointer.action != 3 && owner.isHit()) {
                     pointer.consumed = true;
                     owner.onReset();
                     owner.pressSignal.dispatch(owner);
                  }
               }
            }
            return;
         }
         default:
            owner.refreshLayout();
      }
   }
}
