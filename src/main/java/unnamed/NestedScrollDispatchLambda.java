/*
 * Two-argument function reference whose caseId selects its job: case 0 forwards a Composer and
 * changed flags to a composable lambda. Any other case launches a nested fling from a
 * ScrollConnectionNode, taking the coroutine scope from the node's dispatcher.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NestedScrollDispatchLambda extends BoundFunctionReference implements Function2 {
   public final int caseId;

   public NestedScrollDispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
      super(arity, flags, owner, receiver, name, signature);
      this.caseId = caseId;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int caseId = this.caseId;
      Unit result = Unit.INSTANCE;
      switch(caseId) {
         case 0:
            Composer composer = (Composer)first;
            int changed = ((Number)second).intValue();
            ((ComposableLambdaImpl2)this.receiver).invoke(composer, changed);
            break;
         default:
            // The first argument carries the available velocity as a packed value, passed
            // unchanged to the fling task.
            long available = ((PackedVector2)first).packed;
            Continuation2 continuation = (Continuation2)second;
            ScrollConnectionNode node = (ScrollConnectionNode)this.receiver;
            NpSource scope = (NpSource)((NoArgAction)node.dispatcher.scopeProvider).invoke();
            // With no scope, meaning the dispatcher was not attached through the nestedScroll
            // modifier, it reports the failure and the result becomes null.
            if (scope != null) {
               CoroutineUtils.launchCoroutine(scope, null, new NestedFlingTask(node, available, null, 1), 3);
            } else {
               Preconditions2.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.");
               result = null;
            }
      }

      return result;
   }
}
