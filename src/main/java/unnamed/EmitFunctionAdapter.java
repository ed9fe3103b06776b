/*
 * Adapts FlowEmitter.emit to a three-argument Function3: the first argument is the emitter, the
 * second the value to emit and the third the continuation that emit receives. The shared INSTANCE
 * describes this reference by arity, owner class, name and signature.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class EmitFunctionAdapter extends FunctionReferenceBase implements Function3 {
    public static final EmitFunctionAdapter INSTANCE = new EmitFunctionAdapter(3, FlowEmitter.class, "emit",
            "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ((FlowEmitter) p1).emit(p2, (Continuation2) p3);
    }
}
