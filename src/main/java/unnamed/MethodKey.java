/*
 * Pairs a reflected method with an index for use as a key, and makes the method accessible as soon
 * as the key is built. Equality and hashing use only the index and the method name. Two overloads
 * with the same name and index therefore count as the same key.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(Method method, int index) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MethodKey) {
                MethodKey methodKey = (MethodKey) obj;
                if (this.index == methodKey.index) {
                    return this.method.getName().equals(methodKey.method.getName());
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.index * 31) + this.method.getName().hashCode();
    }
}
