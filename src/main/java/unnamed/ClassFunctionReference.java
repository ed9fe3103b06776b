/*
 * Function reference whose two constructors forward arity, flags, owner, receiver, name and
 * signature to the base; the first constructor supplies CallableReference.NO_RECEIVER as the
 * receiver.
 */
package unnamed;

public class ClassFunctionReference extends FunctionReferenceBase {
  public ClassFunctionReference(int arity, Class owner, String name, String signature, int flags) {
    super(arity, flags, owner, CallableReference.NO_RECEIVER, name, signature);
  }

  public ClassFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
    super(arity, flags, owner, receiver, name, signature);
  }
}
