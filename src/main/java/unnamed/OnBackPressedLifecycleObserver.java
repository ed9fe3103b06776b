/*
 * Connects one back-press callback to a dispatcher for as long as a lifecycle is active. Each
 * start adds the callback and keeps a cancel handle for it; stop cancels that handle, and destroy
 * or an explicit cancel also detaches the observer from the lifecycle and the callback.
 */
package unnamed;

/**
 * Ties a back-press callback to a lifecycle: on start the callback is queued on the dispatcher,
 * on stop its registration is cancelled, and on destroy the observer removes itself completely.
 */
public final class OnBackPressedLifecycleObserver implements EventHandler8, Cancelable {
  /**
   * Holds the cancel handle from the most recent start. Only cancel() clears it to null; a stop
   * cancels the handle but leaves it in the field.
   */
  public CancelHandle callbackHandle;
  public final BackPressHandler dispatcher;
  public final AbstractSchedule lifecycle;
  public final ListenerHolder callback;

  public OnBackPressedLifecycleObserver(BackPressHandler onBackPressedDispatcher, AbstractSchedule lifecycle, ListenerHolder onBackPressedCallback) {
    dispatcher = onBackPressedDispatcher;
    this.lifecycle = lifecycle;
    callback = onBackPressedCallback;
    // Registering in the constructor means lifecycle events can reach handle() before the caller
    // regains control.
    lifecycle.attach(this);
  }

  @Override
  public final void cancel() {
    lifecycle.detach(this);
    // The observer also takes itself out of the callback's listeners, so cancelling the callback
    // itself no longer reaches it.
    callback.listeners.remove(this);
    CancelHandle cancel = callbackHandle;
    if (cancel != null) {
      cancel.cancel();
    }
    callbackHandle = null;
  }

  @Override
  public final void handle(DialogContent lifecycleOwner, androidx.lifecycle.Lifecycle.Event event) {
    if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
      // The callback goes to the end of the dispatcher's queue, and the new handle is added to the
      // callback's listeners.
      dispatcher.callbacks.addLast(callback);
      CancelHandle handle = new CancelHandle(dispatcher, callback);
      callback.listeners.add(handle);
      dispatcher.updateEnabledCallbacks();
      // From now on, the callback's handler calls the dispatcher's updateEnabledCallbacks, so
      // changes to the callback refresh the dispatcher's enabled state.
      callback.handler = new MethodCallback(0, dispatcher, BackPressHandler.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 2);
      callbackHandle = handle;
    } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
      CancelHandle cancel = callbackHandle;
      if (cancel != null) {
        cancel.cancel();
      }
    } else if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
      // Destroy runs the full cancel, which detaches the observer from the lifecycle and also
      // cancels any handle still held.
      cancel();
    }
  }

}
