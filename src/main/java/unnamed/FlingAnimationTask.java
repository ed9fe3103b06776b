package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollScope;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine that FlingAnimator2.launchAnimation launches (Compose's ContentInViewNode
 * launchAnimation): while it runs animationRunning is set; it scrolls the scrollable at default
 * priority through its scrolling logic (the logic's scroll scope is the running scroll's, the
 * nested scroll scope an EdgeStretchHandler of the logic) and animates the remaining distance to
 * the requested bounds to zero (CoverLoadContinuation). When the scroll ends the pending
 * bring-into-view requests are resumed; whatever way it ends, animationRunning and
 * animationLaunched are cleared and the requests still pending are cancelled with the
 * cancellation that ended it (none when it did not end by one).
 * Kind 0 is the launched coroutine, kind 1 the block of the scroll (its receiver the scroll
 * scope).
 */
public final class FlingAnimationTask extends SuspendLambda implements BinaryFunction {
    public final int kind;
    public final FlingAnimator2 node;
    public final ZeroAnimator animator;
    public final Blender density;
    public final long centerPoint;
    /** The job of the launched coroutine, which the scroll cancels when a frame's scroll is not consumed. */
    public CoroutineJob job;
    /** The block's receiver: the scope of the running scroll. */
    public Object receiver;
    public int label;

    public FlingAnimationTask(FlingAnimator2 node, ZeroAnimator animator, Blender density, long centerPoint, Continuation2 completion) {
        this(0, node, animator, density, centerPoint, null, completion);
    }

    public FlingAnimationTask(int kind, FlingAnimator2 node, ZeroAnimator animator, Blender density, long centerPoint, CoroutineJob job, Continuation2 completion) {
        super(2, completion);
        this.kind = kind;
        this.node = node;
        this.animator = animator;
        this.density = density;
        this.centerPoint = centerPoint;
        this.job = job;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        FlingAnimationTask task = new FlingAnimationTask(this.kind, this.node, this.animator, this.density, this.centerPoint, this.job, completion);
        task.receiver = value;
        return task;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((FlingAnimationTask) create(receiver, BaseContinuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind == 1) {
            return scrollStep(result);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (this.label) {
                case 0: {
                    ResultUtils.throwOnFailure(result);
                    this.job = (CoroutineJob) getContext().get(kotlinx.coroutines.Job.Key);
                    this.node.animationRunning = true;
                    FlingAnimationTask block = new FlingAnimationTask(1, this.node, this.animator, this.density, this.centerPoint, this.job, null);
                    this.label = 1;
                    Object scrolled = this.node.scrollingLogic.scrollableState.scroll(MutatePriority.Default, block, this);
                    if (scrolled == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1:
                    ResultUtils.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            this.node.pointerHistory.resumeAll();
        } catch (CancellationException e) {
            finishAnimation(e);
            throw e;
        } catch (Throwable e) {
            finishAnimation(null);
            throw e;
        }
        finishAnimation(null);
        return UnitValue.INSTANCE;
    }

    /**
     * The block of the scroll: the logic takes the running scroll's scope, and the distance is
     * animated to zero through the logic's nested scroll scope.
     */
    public final Object scrollStep(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                ScrollingLogic logic = this.node.scrollingLogic;
                logic.scrollScope = (ScrollScope) this.receiver;
                this.label = 1;
                Object animated = new CoverLoadContinuation(this.animator, this.node, this.density, this.centerPoint, this.job).invoke(new EdgeStretchHandler(logic), this);
                if (animated == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }

    public final void finishAnimation(CancellationException cause) {
        this.node.animationRunning = false;
        // The requests still pending could not be brought into view, so they are cancelled.
        this.node.pointerHistory.cancelAll(cause);
        this.node.animationLaunched = false;
    }
}
