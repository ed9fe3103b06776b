/*
 * Reports cancellation as the readiness of the host's session state, read afresh on each
 * isCancelled call.
 */
package unnamed;

public final class EnabledChecker implements Cancellable2 {
  public MeasuredTarget sound;
  public final ObserverHost host;

  public EnabledChecker(MeasuredTarget sound, ObserverHost host) {
    this.sound = sound;
    this.host = host;
  }

  @Override
  public final boolean isCancelled() {
    return this.host.getSessionState().isReady();
  }
}
