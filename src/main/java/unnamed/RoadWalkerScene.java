/*
 * Runs one road walk at a time for the landscape model. Attaching connects tick to the ticker;
 * detaching disconnects it and cancels any walk in progress. spawnWalker cancels the previous walk
 * before starting a new WalkTask on the given lane, so currentWalk holds only the latest walk.
 */
package unnamed;

import java.util.Objects;

public final class RoadWalkerScene extends BaseScene {
   public static final RangeCheck MIN_DELAY = new RangeCheck(6.0F, 7.0F);
   public static final RangeCheck MAX_DELAY = new RangeCheck(17.0F, 18.0F);
   public WalkTask currentWalk;

   public RoadWalkerScene(String id, int duration) {
      super(id, duration);
   }

   @Override
   public final void onAttachShallow() {
      SignalDispatcher onTick = this.getLandscapeContext().host.ticker.onTick;
      ReceiverCallback3 callback = new ReceiverCallback3(1, this, RoadWalkerScene.class, "tick", "tick(J)V", 0, 26);
      onTick.connect(callback);
   }

   @Override
   public final void onDetachHook() {
      SignalDispatcher onTick = this.getLandscapeContext().host.ticker.onTick;
      // A fresh callback object is built for disconnect. It has the same receiver, method name and
      // signature as the one connected on attach.
      ReceiverCallback3 callback = new ReceiverCallback3(1, this, RoadWalkerScene.class, "tick", "tick(J)V", 0, 27);
      onTick.disconnect(callback);
      Script task = this.currentWalk;
      if (task != null) {
         task.cancel();
      }

      // Cleared so that a later spawnWalker finds no task to cancel.
      this.currentWalk = null;
   }

   /** Starts the daily trip (1 to graze, 2 back home) as a walk on that lane (spawnWalker). */
   public final void startGo(int place) {
      this.spawnWalker(place);
   }

   /** The actor that walks the road (WalkTask's walker): the village's horse. */
   public final yo.lib.mp.gl.landscape.arena.ArenaActor getWalker() {
      return Objects.requireNonNull(((SeasonalLandscapeScreen) this.getLandscape()).landscapeModel).getHorse();
   }

   public final void spawnWalker(int index) {
      Script task = this.currentWalk;
      if (task != null) {
         task.cancel();
      }

      WalkTask worker = new WalkTask(Objects.requireNonNull(((SeasonalLandscapeScreen) this.getLandscape()).landscapeModel));
      worker.setTicker(this.getContext().host.ticker);
      worker.laneIndex = index;
      worker.placeType = PlaceType.ROAD;
      // The finish listener is added before start(), so the scene is told when this walk ends.
      SceneCallback callback = new SceneCallback(this, 2);
      SignalDispatcher onFinished = worker.onFinished;
      onFinished.addListener(callback);
      this.currentWalk = worker;
      worker.start();
   }
}
