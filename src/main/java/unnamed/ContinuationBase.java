package unnamed;

/**
 * The continuation of a compiled suspend lambda (arity and completion) or of a suspend function
 * (completion alone, taking no arguments): it runs in its completion's context.
 */
public abstract class ContinuationBase extends LambdaImpl {
   public ContinuationBase(int arity, Continuation2 completion) {
      super(arity, completion);
   }

   public ContinuationBase(Continuation2 completion) {
      super(0, completion);
   }
}
