/*
 * Runs a two-argument block once as a suspendable step, handing it the stored receiver and this
 * continuation. The state field moves from 0 to 1 to 2, and a resume after completion throws.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineInvoker extends ContinuationImpl2 {
  public int state;

  public final BinaryFunction block;
  public final Continuation2 receiver;

  public CoroutineInvoker(Continuation2 objectContinuation, CoroutineContext objectContext, BinaryFunction block, Continuation2 receiver) {
    super(objectContinuation, objectContext);
    this.block = block;
    this.receiver = receiver;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch(this.state) {
      case 0:
        this.state = 1;
          ResultUtils.throwOnFailure(result);
          final BinaryFunction block = this.block;
          // If the block suspends, its return value passes up unchanged, and the later resume
          // lands in case 1.
          return block.invoke(this.receiver, this);
      case 1:
        this.state = 2;
          ResultUtils.throwOnFailure(result);
          return result;
      default:
        ThrowHelpers.throwIllegalState("This coroutine had already completed");
        return null;
    }
  }
}
