package unnamed;

public final class SuspendStateMachine4 extends ContinuationImpl2 {
   public FloatHolder job;
   public DecaySpec state;
   public float progress;
   public Object result;
   public int label;
   public final ImportLandscapeController owner;

   public SuspendStateMachine4(ImportLandscapeController owner, ContinuationImpl2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit marks a resumed call so dispatchWheelScroll carries on from the saved label rather
      // than starting over.
      this.label |= 0x80000000;
      // The other arguments are ignored on resume; their values come from the saved fields.
      return this.owner.dispatchWheelScroll(null, null, 0.0F, 0.0F, this);
   }
}
