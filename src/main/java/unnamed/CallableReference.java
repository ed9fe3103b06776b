/*
 * Describes a reference to a callable by its receiver, owner class, name, signature, arity and
 * flags. Equality covers all of these plus a top-level marker, which this constructor sets to
 * false. getArity exposes the arity, and toString hands rendering to ReflectionFactory.
 */
package unnamed;

import java.io.Serializable;

public class CallableReference implements FunctionBase, Serializable {
    /**
     * The receiver of a reference that is bound to none.
     */
    public static final Object NO_RECEIVER = CallableReferenceBase.NO_RECEIVER;

    /**
     * The bound receiver, or NO_RECEIVER when the reference is unbound; equals compares it
     * null-safely.
     */
    protected final Object receiver;

    private final boolean isTopLevel;
    private final int arity;

    private final int flags;

    public CallableReference(int i, int i2, Class cls, Object obj, String str, String str2) {
        this.receiver = obj;
        this.owner = cls;
        this.name = str;
        this.signature = str2;
        this.isTopLevel = false;
        this.arity = i;
        // The lowest bit of the second argument is dropped: i2 = 5 (binary 101) stores flags 2.
        this.flags = i2 >> 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallableReference)) {
            return false;
        }
        CallableReference callableReference = (CallableReference) obj;
        // name and signature are compared with equals directly, so both must be non-null; receiver
        // and owner may be null.
        if (this.isTopLevel == callableReference.isTopLevel && this.arity == callableReference.arity && this.flags == callableReference.flags && Checks.equalsNullSafe(this.receiver, callableReference.receiver) && Checks.equalsNullSafe(this.owner, callableReference.owner) && this.name.equals(callableReference.name) && this.signature.equals(callableReference.signature)) {
            return true;
        }
        return false;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public int hashCode() {
        Object obj = this.receiver;
        int i = 0;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Class cls = this.owner;
        if (cls != null) {
            i = cls.hashCode();
        }
        // Chains 31-multiplier mixing through name and signature, then adds 1231 or 1237 for
        // isTopLevel, the same values as Boolean.hashCode. Arity and then flags are folded in
        // last.
        return ((HashUtils.mixHash(HashUtils.mixHash((hashCode + i) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
    }

    @Override
    public String toString() {
        return ReflectionFactory.renderLambdaToString(this);
    }

    private final Class owner;

    private final String name;

    private final String signature;

    public String getName() {
        return this.name;
    }
}
