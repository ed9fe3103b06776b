/*
 * Routes one event type to a BalloonSpawnerScene, chosen by caseIndex. On a disposed-balloon event
 * it unregisters itself from that balloon and lowers the scene's balloon count. On a dirty-flags
 * event with all or size set it refreshes the spawn bounds. On a timer tick it spawns a balloon
 * and then updates the balloon timer.
 */
package unnamed;

final public class ListenerAdapter implements EventHandler5 {
  public final int caseIndex;
  public final BalloonSpawnerScene owner;

  public ListenerAdapter(BalloonSpawnerScene owner, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
  }

  @Override
  public final void onEvent(Object object) {
    switch (this.caseIndex) {
      case 0:
        ((DisplayEvent) object).getClass();
        PhysicsBodyActor balloon = ((DisplayEvent) object).actor;
        balloon.getClass();
        balloon.onDisposed.getClass();
        balloon.onDisposed.removeListener(this);
        --this.owner.balloonCount;
        return;
      case 1:
        ((Event) object).getClass();
        Object data = ((Event) object).data;
        data.getClass();
        if (((DirtyFlags2) data).all || ((DirtyFlags2) data).size) {
          this.owner.updateSpawnBounds();
        }
        return;
      default:
        ((RsTimer) object).getClass();
        this.owner.spawnBalloon(true);
        this.owner.updateBalloonTimer();
        return;
    }
  }
}
