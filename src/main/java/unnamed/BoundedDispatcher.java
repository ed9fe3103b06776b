package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;

/**
 * A view of a dispatcher that runs at most parallelism of its blocks at a time (kotlinx's
 * LimitedDispatcher): blocks wait in a queue, and each running worker, itself a block of the
 * underlying dispatcher, takes them one by one until the queue is empty.
 */
public final class BoundedDispatcher extends CoroutineDispatcherBase {
   public final ContextElement3 dispatcher;
   public final int parallelism;
   private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
   private final AtomicInteger runningWorkers = new AtomicInteger();

   public BoundedDispatcher(ContextElement3 dispatcher, int parallelism) {
      this.dispatcher = dispatcher;
      this.parallelism = parallelism;
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      this.queue.add(block);
      if (tryAllocateWorker()) {
         this.dispatcher.execute(this, new Worker());
      }
   }

   @Override
   public final ContextElement3 withParallelism(int parallelism) {
      AndroidUtils.requireParallelism(parallelism);
      return parallelism >= this.parallelism ? this : super.withParallelism(parallelism);
   }

   @Override
   public final CoroutineDispatcherBase limitedParallelism(int parallelism) {
      AndroidUtils.requireParallelism(parallelism);
      return parallelism >= this.parallelism ? this : super.limitedParallelism(parallelism);
   }

   private boolean tryAllocateWorker() {
      while (true) {
         int running = this.runningWorkers.get();
         if (running >= this.parallelism) {
            return false;
         }
         if (this.runningWorkers.compareAndSet(running, running + 1)) {
            return true;
         }
      }
   }

   private final class Worker implements Runnable {
      @Override
      public void run() {
         while (true) {
            Runnable task = queue.poll();
            while (task != null) {
               task.run();
               task = queue.poll();
            }
            runningWorkers.decrementAndGet();
            // A block queued after the last poll but before the decrement still needs a worker.
            if (queue.isEmpty() || !tryAllocateWorker()) {
               return;
            }
         }
      }
   }

   @Override
   public final String toString() {
      return this.dispatcher + ".limitedParallelism(" + this.parallelism + ")";
   }
}
