package unnamed;

/**
 * The launch of PageState.showPressRipple when a press is released while its delayed press job is
 * still waiting (Compose's clickable: the delay job is cancelled and joined, then the press and
 * its release are emitted at once). PageState has already cancelled pressJob; this body waits for
 * it to finish, then emits a press at position and its release on the interaction source.
 */
public final class PressRippleTask extends ContinuationBase implements BinaryFunction {
    public final LoggingErrorHandler pressJob;
    public final long position;
    public final EventChannel interactionSource;
    public final int index;

    /** Suspension state: 0 fresh, 1 after the join, 2 after the press, 3 after the release. */
    public int label;
    /** The press emitted at label 2, kept for its release. */
    public Page2 press;

    public PressRippleTask(LoggingErrorHandler pressJob, long position, EventChannel interactionSource, Continuation2 continuation, int index) {
        super(2, continuation);
        this.pressJob = pressJob;
        this.position = position;
        this.interactionSource = interactionSource;
        this.index = index;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PressRippleTask(this.pressJob, this.position, this.interactionSource, continuation, this.index);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PressRippleTask) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                SerialDescriptors.throwOnFailure(obj);
                this.label = 1;
                if (this.pressJob.join(this) == suspended) {
                    return suspended;
                }
                // fall through: the job had already finished
            case 1:
                SerialDescriptors.throwOnFailure(obj);
                this.press = new Page2(this.position);
                this.label = 2;
                if (this.interactionSource.emitValue(this.press, this) == suspended) {
                    return suspended;
                }
                // fall through
            case 2:
                SerialDescriptors.throwOnFailure(obj);
                this.label = 3;
                if (this.interactionSource.emitValue(new ReleaseMarker(this.press), this) == suspended) {
                    return suspended;
                }
                // fall through
            case 3:
                SerialDescriptors.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
