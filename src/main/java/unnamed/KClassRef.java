/*
 * Wraps a Java Class behind KClassLike without full Kotlin reflection. It reports Kotlin-style
 * qualified and simple names, naming primitive arrays such as IntArray. It does Kotlin-aware
 * instance checks, where the Function0 to Function22 interfaces are tested by arity through a
 * static class-to-index table. Equality and hashing both go through AnalyticsHolder.javaClassOf.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function3;

public final class KClassRef implements KClassLike {
    /**
     * Maps each FunctionN interface to N, its arity, so Function2 maps to 2.
     */
    public static final Map typeIndices;
    public final Class jClass;

    static {
        Class[] classes = new Class[23];
        int index = 0;
        classes[0] = kotlin.jvm.functions.Function0.class;
        classes[1] = kotlin.jvm.functions.Function1.class;
        classes[2] = kotlin.jvm.functions.Function2.class;
        classes[3] = Function3.class;
        classes[4] = kotlin.jvm.functions.Function4.class;
        classes[5] = kotlin.jvm.functions.Function5.class;
        classes[6] = kotlin.jvm.functions.Function6.class;
        classes[7] = kotlin.jvm.functions.Function7.class;
        classes[8] = kotlin.jvm.functions.Function8.class;
        classes[9] = kotlin.jvm.functions.Function9.class;
        classes[10] = kotlin.jvm.functions.Function10.class;
        classes[11] = kotlin.jvm.functions.Function11.class;
        classes[12] = kotlin.jvm.functions.Function12.class;
        classes[13] = kotlin.jvm.functions.Function13.class;
        classes[14] = kotlin.jvm.functions.Function14.class;
        classes[15] = kotlin.jvm.functions.Function15.class;
        classes[16] = kotlin.jvm.functions.Function16.class;
        classes[17] = kotlin.jvm.functions.Function17.class;
        classes[18] = kotlin.jvm.functions.Function18.class;
        classes[19] = kotlin.jvm.functions.Function19.class;
        classes[20] = kotlin.jvm.functions.Function20.class;
        classes[21] = kotlin.jvm.functions.Function21.class;
        classes[22] = kotlin.jvm.functions.Function22.class;
        // Each class is mapped to its position in the list above.
        Iterable iterable = (Iterable) CollectionUtils2.asList(classes);
        ArrayList list = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        for (Object o : iterable) {
            int next = index + 1;
            // Guards against the int index wrapping negative and throws before a bad index is
            // stored.
            if (index < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            Class c = (Class) o;
            Integer position = index;
            list.add(new ObjectPair2(c, position));
            index = next;
        }
        typeIndices = CollectionUtils4.toMap(list);
    }

    public KClassRef(Class jClass) {
        super();
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final String getQualifiedName() {
        return qualifiedClassName();
    }

    @Override
    public final String getSimpleName() {
        return simpleClassName();
    }

    public final String qualifiedClassName() {
        Class type = this.jClass;
        boolean anonymousClass = type.isAnonymousClass();
        String name = null;
        // Anonymous and local classes have no qualified name, so null is returned.
        if (anonymousClass || type.isLocalClass()) {
            return null;
        }
        if (type.isArray()) {
            Class componentType = type.getComponentType();
            // Only primitive component types get a Kotlin array name: if the mapping gives
            // kotlin.Int for int, the result is kotlin.IntArray; every other array is
            // kotlin.Array.
            if (componentType.isPrimitive()) {
                String kotlinName = KotlinCanonicalNames.getQualifiedKotlinName(componentType.getName());
                if (kotlinName != null) {
                    name = kotlinName.concat("Array");
                }
            }
            if (name == null) {
                return "kotlin.Array";
            }
            return name;
        }
        String kotlinName = KotlinCanonicalNames.getQualifiedKotlinName(type.getName());
        // Falls back to the Java canonical name when there is no Kotlin mapping.
        if (kotlinName == null) {
            return type.getCanonicalName();
        }
        return kotlinName;
    }

    public final String simpleClassName() {
        Class type = this.jClass;
        boolean anonymousClass = type.isAnonymousClass();
        String name = null;
        if (anonymousClass) {
            return null;
        }
        // For a local class, the prefix made of the enclosing method or constructor name plus '$'
        // is stripped, so simple name run$Helper inside method run gives Helper.
        if (type.isLocalClass()) {
            String simpleName = type.getSimpleName();
            Method method = type.getEnclosingMethod();
            if (method != null) {
                return StringSearch.removePrefix(simpleName, method.getName() + '$');
            }

            Constructor constructor = type.getEnclosingConstructor();
            if (constructor != null) {
                return StringSearch.removePrefix(simpleName, constructor.getName() + '$');
            }

            // Without an enclosing member, everything up to and including the first '$' is
            // dropped; a name with no '$' is returned whole.
            int separator = StringSearch.indexOfChar(simpleName, '$', 0, 6);
            if (separator == -1) {
                return simpleName;
            }

            separator++;
            return simpleName.substring(separator, simpleName.length());
        }
        // Arrays follow the same rule as qualifiedClassName but with simple names, e.g. IntArray,
        // or plain Array.
        if (type.isArray()) {
            Class componentType = type.getComponentType();
            if (componentType.isPrimitive()) {
                String kotlinName = KotlinCanonicalNames.getSimpleKotlinName(componentType.getName());
                if (kotlinName != null) {
                    name = kotlinName.concat("Array");
                }
            }
            if (name == null) {
                return "Array";
            }
            return name;
        }
        String kotlinName = KotlinCanonicalNames.getSimpleKotlinName(type.getName());
        if (kotlinName == null) {
            return type.getSimpleName();
        }
        return kotlinName;
    }

    public final boolean isInstanceOf(Object value) {
        Class type = this.jClass;
        Map indices = KClassRef.typeIndices;
        Number typeIndex = (Integer) indices.get(type);
        // FunctionN types are checked by arity, not by Class.isInstance.
        if (typeIndex != null) {
            return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, typeIndex.intValue());
        }
        // A primitive Class's isInstance is false for every value, so primitive types are first
        // mapped through ClassRefs and javaClassOf before the check.
        return (type.isPrimitive() ? AnalyticsHolder.javaClassOf(ClassRefs.getOrCreateKotlinClass(type)) : type).isInstance(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another KClassRef whose javaClassOf result is equal; hashCode uses the
        // same value, so the two stay consistent.
        return other instanceof KClassRef && AnalyticsHolder.javaClassOf(this).equals(AnalyticsHolder.javaClassOf((KClassLike) other));
    }

    @Override
    public final int hashCode() {
        return AnalyticsHolder.javaClassOf(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
