/*
 * Adapts YoModelSaveWatcher's static handlers to Callback2, with the index fixed at construction
 * picking one: 0 is weather cache save requested, 1 options save requested, 2 locations save
 * requested and 3 options save finished. The argument is cast to PendingResponse, and the
 * handler's result is returned as is.
 */
package unnamed;

import yo.lib.mp.model.YoModelSaveWatcher;

public final class SaveWatcherInvoker implements Callback2 {
   public final int index;
   public final YoModelSaveWatcher watcher;

   @Override
   public final Object invoke(Object p1) {
      switch (index) {
         case 0:
            PendingResponse result = (PendingResponse)p1;
            return YoModelSaveWatcher.onWeatherCacheSaveRequested(watcher, result);
         case 1:
            result = (PendingResponse) p1;
            return YoModelSaveWatcher.onOptionsSaveRequested(watcher, result);
         case 2:
            result = (PendingResponse)p1;
            return YoModelSaveWatcher.onLocationsSaveRequested(watcher, result);
         case 3:
            result = (PendingResponse)p1;
            return YoModelSaveWatcher.onOptionsSaveFinished(watcher, result);
         // Any index other than 0 to 3 lands on flushDelta.
         default:
            result = (PendingResponse) p1;
            return YoModelSaveWatcher.flushDelta(watcher, result);
      }
   }

   public SaveWatcherInvoker(YoModelSaveWatcher watcher, int index) {
      this.index = index;
      this.watcher = watcher;
   }
}
