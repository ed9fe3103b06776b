/*
 * One-shot callback: when its event fires, it unsubscribes itself from the owner's redrawTrigger
 * and then asks the target to switch to the stored landscape event.
 */
package unnamed;

public final class ListenerRemovalEvent implements EventCallback {
  public final LambdaDispatcher2 event;
  public final ActionCategories owner;
  public final LandscapeShotController target;

  public ListenerRemovalEvent(ActionCategories owner, LandscapeShotController target, LambdaDispatcher2 event) {
    this.owner = owner;
    this.target = target;
    this.event = event;
  }

  @Override
  public void onEvent() {
    ActionDispatcher dispatcher = this.owner.redrawTrigger;
    // Removing itself first means later redraws no longer reach this callback.
    dispatcher.removeListener(this);
    this.target.switchLandscape(this.event);
  }
}
