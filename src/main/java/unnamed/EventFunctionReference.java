package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A reference to a method of a receiver that takes arity (none or one) arguments (kotlin.jvm.internal.FunctionReferenceImpl),
 * as handed to a signal or a job as its listener: invoke calls the method that owner declares
 * under name with the JVM signature given, on the receiver. Two references to the same method of
 * the same receiver are equal, so a listener made anew removes the one added before. kind tells
 * the references apart as the compiled code numbered them.
 */
public class EventFunctionReference extends CallableReference implements ScopeInitializer, NoArgAction {
    public final int kind;
    private final Class owner;
    private final String name;
    private final String signature;
    private transient Method method;

    public EventFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    private Method findMethod() {
        Method found = this.method;
        if (found == null) {
            String parameters = this.signature.substring(this.signature.indexOf('('), this.signature.indexOf(')') + 1);
            // The signature may name classes otherwise than the tree does; then the one
            // method of that name with arity parameters is taken.
            for (Class type = this.owner; type != null && found == null; type = type.getSuperclass()) {
                for (Method candidate : type.getDeclaredMethods()) {
                    if (candidate.getName().equals(this.name) && candidate.getParameterCount() == getArity()) {
                        found = candidate;
                        if (parameters.equals(descriptorOf(candidate.getParameterTypes()))) {
                            break;
                        }
                    }
                }
            }
            if (found == null) {
                throw new IllegalStateException("No method " + this.signature + " in " + this.owner.getName());
            }
            found.setAccessible(true);
            this.method = found;
        }
        return found;
    }

    private static String descriptorOf(Class[] types) {
        StringBuilder builder = new StringBuilder("(");
        for (Class type : types) {
            builder.append(java.lang.reflect.Array.newInstance(type, 0).getClass().getName().substring(1).replace('.', '/'));
        }
        return builder.append(')').toString();
    }

    @Override
    public final Object invoke(Object argument) {
        Method target = findMethod();
        Object result;
        try {
            result = getArity() == 0 ? target.invoke(this.receiver) : target.invoke(this.receiver, argument);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return target.getReturnType() == void.class ? UnitValue.INSTANCE : result;
    }

    /**
     * Calls a method that takes no arguments.
     */
    @Override
    public final Object invoke() {
        return invoke(null);
    }
}
