package unnamed;

/**
 * Suspend continuation for ValueEmitter.emit; it stores the resumed result and re-enters emit.
 */
public final class EmitContinuation4 extends ContinuationImpl2 {
  public final ValueEmitter owner;
  public Object result;
  public int label;

  public EmitContinuation4(ValueEmitter collector, Continuation2 continuation2) {
    super(continuation2);
    this.owner = collector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit marks the label as a resumption for emit.
    this.label |= Integer.MIN_VALUE;
    return this.owner.emit(null, this);
  }
}
