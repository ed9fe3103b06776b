package unnamed;

public final class ListenerRemovalEvent implements EventCallback {
  public final LambdaDispatcher2 event;
  public final ActionCategories owner;
  public final ListenerScope target;

  public ListenerRemovalEvent(ActionCategories owner, ListenerScope target, LambdaDispatcher2 event) {
    this.owner = owner;
    this.target = target;
    this.event = event;
  }

  @Override
  public void onEvent() {
    SignalDispatcher dispatcher = this.owner.dispatcher;
    dispatcher.removeHandler(this);
    this.target.unregister(this.event);
  }
}
