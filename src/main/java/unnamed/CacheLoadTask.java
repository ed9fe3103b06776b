/*
 * Runs one transaction on the store returned by SkiScriptProvider.get(), passing it an
 * ActionDispatcher5 built from the store, 22, this task and a fresh Holder; any exception goes to
 * DebugLog. After the run finishes, doAfterFinish drops json and empties cache.
 */
package unnamed;

import java.util.HashMap;

public final class CacheLoadTask extends ScopedExecutionTask {
  public kotlinx.serialization.json.JsonObject json;
  public final HashMap cache = new HashMap<>();

  public CacheLoadTask() {
    super(WorkerContext.DEFAULT);
  }

  @Override
  public final void doAfterFinish() {
    super.doAfterFinish();
    this.json = null;
    this.cache.clear();
  }

  @Override
  public final void doRun() {
    SkiScriptContract store = SkiScriptProvider.get();
    Holder holder = new Holder();
    try {
      ResultUtils.runTransaction(store, new ActionDispatcher5(store, 22, this, holder));
    } catch (Exception e) {
      DebugLog.report(e);
    }
  }
}
