/*
 * Disposes the Disposable2 of each DisposeHandle in the array, in array order, when an error is
 * reported. If a handle has no disposable yet, disposal stops there with an uninitialized-handle
 * error, and the handles before it stay disposed.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements ErrorCallback {

  public final DisposeHandle[] handles;

  public DisposeHandlersOnCancel(DisposeHandle[] disposables) {
    super();
    this.handles = disposables;
  }

  @Override
  public final void onError(Throwable throwable) {
    this.disposeAll();
  }

  public final void disposeAll() {
    DisposeHandle[] handles = this.handles;
    int i = 0;
    for (int n = handles.length; i < n; ++i) {
      Disposable2 disposable = handles[i].disposable;
      if (disposable != null) {
        disposable.dispose();
      } else {
        Checks.throwUninitialized("handle");
        throw null;
      }
    }
  }

  @Override
  public final String toString() {
    return "DisposeHandlersOnCancel[" + this.handles + "]";
  }
}
