/*
 * Wraps a non-null Class as a key whose equality and hash follow the wrapped class; getClazz
 * returns it, and toString appends a note that Kotlin reflection is unavailable.
 */
package unnamed;

public final class ClassReferenceKey implements ClassHolder {
    public final Class jClass;

    public ClassReferenceKey(Class cls) {
        // Rejects null with NullPointerException.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class getClazz() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassReferenceKey) {
            return Intrinsics.areEqual(this.jClass, ((ClassReferenceKey) obj).jClass);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        Class cls = this.jClass;
        return cls.toString() + " (Kotlin reflection is not available)";
    }
}
