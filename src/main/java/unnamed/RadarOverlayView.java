/*
 * Registers itself as the RadarHost's overlay on attach. When the host has a pendingSource, it
 * queues a ThrottledJob with the owner's rect manager under this node's layout id. On detach it
 * releases the host slot only if it still holds it, and cancels the queued job.
 */
package unnamed;

public final class RadarOverlayView extends ItemKey {
   public final RadarHost host;
   public ThrottledJob pendingJob;

   public RadarOverlayView(RadarHost host) {
      this.host = host;
   }

   @Override
   public final void onAttach() {
      RadarHost host = this.host;
      host.overlay = this;
      if (host.pendingSource != null) {
         this.registerRectUpdate();
      }

   }

   @Override
   public final void onDetach() {
      RadarHost host = this.host;
      // The check leaves the host alone if another overlay has replaced this one.
      if (host.overlay == this) {
         host.overlay = null;
      }

      ThrottledJob job = this.pendingJob;
      if (job != null) {
         job.cancel();
      }

      this.pendingJob = null;
   }

   public final void registerRectUpdate() {
      CallbackDispatcher4 callback = new CallbackDispatcher4(8, this, this.host);
      LayoutHostNode viewNode = IndexChecker.requireLayoutNode(this);
      int id = viewNode.id;
      RenderScheduler rectManager = ((Owner)LayoutNodeKt.requireOwner(viewNode)).getRectManager();
      ThrottledUpdater updater = rectManager.animationState;
      updater.getClass();
      // Jobs are keyed by layout node id. The first job for an id goes into the map directly, and
      // later ones are appended to that job's next chain.
      androidx.collection.MutableIntObjectMap jobs = (androidx.collection.MutableIntObjectMap)updater.owner;
      ThrottledJob job = new ThrottledJob(updater, id, this, callback);
      Object existing = jobs.get(id);
      if (existing == null) {
         jobs.put(id, job);
         existing = job;
      }

      ThrottledJob last = (ThrottledJob)existing;
      if (last != job) {
         // append the new job to the end of the chain registered for this id
         while(true) {
            ThrottledJob next = last.next;
            if (next == null) {
               break;
            }

            last = next;
         }

         last.next = job;
      }

      // Dirty bounds mark this id dirty in the rect cache before the flush is requested.
      if (((UiNode) IndexChecker.requireLayoutNode(this.node)).boundsDirty) {
         rectManager.rectCache.markDirty(id, true);
      }

      rectManager.treeDirty = true;
      rectManager.scheduleFlush();
      // Kept so onDetach can cancel it.
      this.pendingJob = job;
   }
}
