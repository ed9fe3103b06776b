/*
 * Supplies an animation duration scale factor as a coroutine context element, backed by the system
 * animator duration scale setting. The first getValue call fetches, or creates and caches, a
 * StateFlow for the context. It copies the flow's current value into scaleState and launches a
 * coroutine in scope with the flow and this object. Later calls only read scaleState. scope must
 * be assigned before the first read. The CoroutineContext methods delegate to ViewBridge helpers,
 * and fold treats this object as the only element.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class MotionDurationScaleContext implements FloatSource {
   public final Context context;
   /**
    * Starts at 1.0, the unscaled speed, until the first read copies in the real setting.
    */
   public final FloatValue scaleState;
   /**
    * Must be set before the first getValue; while it is null, a read fails the check and returns
    * 0.
    */
   public CoroutineScopeImpl scope;
   /**
    * Stays null until the coroutine is launched, so it also marks whether setup has finished.
    */
   public LoggingErrorHandler scaleJob;

   public MotionDurationScaleContext(Context context) {
      this.context = context;
      this.scaleState = new FloatValue(1.0F);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return ViewBridge.withoutKey(this, key);
   }

   @Override
   public final float getValue() {
      if (this.scaleJob == null) {
         Context context = this.context;
         ChunkArrays cache = AnimatorScaleCache.cache;
         kotlinx.coroutines.flow.StateFlow scaleFlow;
         // one shared observer of the system animator duration scale per context
         synchronized(cache) {
            Object state = cache.get(context);
            if (state == null) {
               ContentResolver resolver = context.getContentResolver();
               // The global setting URI that the content observer watches.
               Uri uri = Settings.Global.getUriFor("animator_duration_scale");
               kotlinx.coroutines.channels.Channel channel = CollectionUtils2.createChannel(-1, 6, null);
               Handler handler = JsonUtils.createAsyncHandler(Looper.getMainLooper());
               TaggedContentObserver observer = new TaggedContentObserver(channel, handler, 4);
               SettingFlow settingFlow = new SettingFlow(resolver, uri, observer, channel, context, null);
               // The flow starts from the setting's current value, or 1.0 when it is unset, and is
               // shared under a WhileSubscribedStrategy.
               state = AbstractState.stateIn(new FlowCollectorWrapper2(settingFlow, 1), AbstractState.getDefault(), new WhileSubscribedStrategy(), Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F));
               cache.put(context, state);
            }
            scaleFlow = (kotlinx.coroutines.flow.StateFlow) state;
         }

         float scale = ((Number) scaleFlow.getValue()).floatValue();
         this.scaleState.set(scale);
         CoroutineScopeImpl scope = this.scope;
         // scaleJob is still null on this path, so the next call repeats the whole setup.
         if (scope == null) {
            Checks.check("MotionDurationScale scale factor requested before recomposer loop start");
            return 0.0F;
         }

         this.scaleJob = CoroutineUtils.launchCoroutine(scope, null, new SuspendBlock2(scaleFlow, this, null, 18), 3);
      }

      return this.scaleState.get();
   }

   @Override
   public final CoroutineContext plus(CoroutineContext other) {
      return ViewBridge.combineContext(this, other);
   }

   @Override
   public final Element get(CoroutineContext.Key key) {
      return ViewBridge.getElementByKey(this, key);
   }

   @Override
   public final ContextKey getKey() {
      return ListUtils.KEY;
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      // As the only element, this object is passed to operation exactly once.
      return operation.invoke(initial, this);
   }
}
