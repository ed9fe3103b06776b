package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

/**
 * Session that keeps delayed callbacks in a list sorted by run time, with callbackTimes parallel
 * to callbacks.
 */
public abstract class DelayedCallbackQueue extends ThreadBoundObject {
   public boolean running;
   public final ArrayList callbacks;
   public final ArrayList callbackTimes;
   public final DeferredQueue handler;
   public final Signal clock;
   /** The queue under the name the wallpaper's start reads it by (tasks.start()). */
   public final DelayedCallbackQueue tasks = this;
   /** The thread that the queue is made on, which it registers for. */
   public final Thread id = this.thread;

   public DelayedCallbackQueue() {
      super();
      this.callbacks = new ArrayList();
      this.callbackTimes = new ArrayList();
      this.handler = new DeferredQueue(this);
      this.clock = new Signal(false);
      Platform.register(this, this.id);
   }

   /** Marks the queue running: the wallpaper starts its GL thread's tasks once its screen is built. */
   public final void start() {
      this.running = true;
   }

   @Override
   public final Signal getScope() {
      return this.clock;
   }

   @Override
   public final DeferredQueue getDispatcher() {
      return this.handler;
   }

   /**
    * Queues the callback to run later on this thread, as the main thread's scheduler posts (a
    * batch's flush waits for the work that queued it to end).
    */
   @Override
   public final void post(NoArgAction callback) {
      if (this.isDisposed()) {
         EngineLocator.main().post(callback);
         return;
      }
      enqueue(callback);
   }

   /**
    * Runs the callback at once when called on this thread, else queues it on it.
    */
   @Override
   public final void cancelPost(NoArgAction callback) {
      callback.getClass();
      // After disposal, callbacks still run, but on the main thread.
      if (this.isDisposed()) {
         EngineLocator.main().post(callback);
      } else if (this.isOnThread()) {
         callback.invoke();
      } else {
         enqueue(callback);
      }

   }

   /**
    * Queues the callback to run later on this queue's thread (the GL surface's event queue for
    * GlSurfaceEventQueue).
    */
   public abstract void enqueue(NoArgAction callback);

   @Override
   public final void postDelayed(NoArgAction callback, long delayMsec) {
      if (this.isDisposed()) {
         return;
      }

      if (!this.isDisposed()) {
         this.checkThread();
      }

      // Wall-clock time, so clock changes shift when callbacks run.
      long runTime = System.currentTimeMillis() + delayMsec;
      ArrayList times = this.callbackTimes;
      int size = times.size();
      int index = 0;

      // first position whose time is later than the new one, or -1 to append
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (runTime < ((Number) times.get(index)).longValue()) {
            break;
         }

         index++;
      }

      // Inserting before the first later time keeps equal times in FIFO order; -1 appends at the
      // end.
      if (index != -1) {
         size = index;
      }

      // Both lists are updated at the same index, keeping them in step.
      this.callbacks.add(size, callback);
      this.callbackTimes.add(size, Long.valueOf(runTime));
   }

   /**
    * Runs the delayed callbacks whose time has come, in time order (the GL thread's frame loop
    * calls it: its timers tick with the frames).
    */
   public final void runDue() {
      long now = System.currentTimeMillis();
      while (!this.callbackTimes.isEmpty() && ((Number) this.callbackTimes.get(0)).longValue() <= now) {
         NoArgAction callback = (NoArgAction) this.callbacks.remove(0);
         this.callbackTimes.remove(0);
         callback.invoke();
      }
   }

   @Override
   public final void remove(NoArgAction callback) {
      if (!this.isDisposed()) {
         this.checkThread();
      }

      int iteration;
      // Removes every copy of the callback, capped at 1000 passes.
      for (iteration = 0; iteration < 1000; iteration++) {
         ArrayList callbacks = this.callbacks;
         int index = callbacks.indexOf(callback);
         if (index == -1) {
            return;
         }

         callbacks.remove(index);
         this.callbackTimes.remove(index);
      }

      if (iteration == 1000) {
         MpLoggerKt.severe("removeCallbacks(), seems like an infinite loop");
      }
   }
}
