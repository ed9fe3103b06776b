/*
 * Texture holder whose init and every retry call startLoad, which builds a named CompositeTask,
 * adds to it a ThreadSwitchTask on the current thread controller that builds the download through
 * TaggedDispatcher kind 13, attaches the holder's finish callbacks, registers the task as a child
 * and starts it. Cancelling stops a running task and drops the reference; user retry is allowed
 * after an error.
 */
package unnamed;

public final class TrackHolder extends TextureHolder {
   public final Renderer2 texture;
   public final String path;
   public final long stamp;
   public CompositeTask loadTask;
   public String localPath;
   /** The load priority the caller asks for (FlagPreloadNode gives flags 4); kept with the task as TextureLoadTask keeps its own, the download does not read it. */
   public int priority;

   public TrackHolder(Renderer2 texture, String path, long stamp) {
      this.texture = texture;
      this.path = path;
      this.stamp = stamp;
      this.setUserCanRetryAfterError(true);
   }

   @Override
   public final void doInit() {
      this.startLoad();
   }

   @Override
   public final void doRetry(boolean fromUser) {
      this.startLoad();
   }

   @Override
   public final void doCancel() {
      Task4 loadTask = this.loadTask;
      if (loadTask != null) {
         if (loadTask.isRunning()) {
            loadTask.cancel();
         }

         this.loadTask = null;
      }
   }

   public final void startLoad() {
      CompositeTask task2 = new CompositeTask();
      // Stored before start so doCancel can reach the task while it runs.
      this.loadTask = task2;
      task2.setName("AppdataTextureDownloadTask.loadTask");
      task2.onFinishCallback = new HomeProviders(10, this, task2);
      ThreadBoundObject loop = Platform.currentThreadController();
      Task4 switchTask = new ThreadSwitchTask(loop, (LoadTaskProvider) new TaggedDispatcher(this, 13)::buildTask);
      switchTask.onFinishCallback = new HomeProviders(11, switchTask, this);
      task2.add(switchTask);
      this.add(task2);
      task2.start();
   }
}
