package unnamed;

import java.util.HashMap;

/**
 * The Kotlin names of the Java classes that Kotlin maps to its own (kotlin.jvm.internal
 * ClassReference's tables): primitives and their wrappers, Any, String and the other built-ins,
 * the collection interfaces, the companion objects of the built-ins and the function types.
 */
public final class KotlinCanonicalNames {
    private static final HashMap<String, String> classFqNames = new HashMap<>();
    private static final HashMap<String, String> simpleNames = new HashMap<>();

    static {
        String[] primitives = {"boolean", "char", "byte", "short", "int", "float", "long", "double"};
        String[] wrappers = {"java.lang.Boolean", "java.lang.Character", "java.lang.Byte", "java.lang.Short", "java.lang.Integer", "java.lang.Float", "java.lang.Long", "java.lang.Double"};
        String[] kotlinNames = {"kotlin.Boolean", "kotlin.Char", "kotlin.Byte", "kotlin.Short", "kotlin.Int", "kotlin.Float", "kotlin.Long", "kotlin.Double"};
        for (int i = 0; i < primitives.length; i++) {
            classFqNames.put(primitives[i], kotlinNames[i]);
            classFqNames.put(wrappers[i], kotlinNames[i]);
        }
        String[][] builtIns = {
                {"java.lang.Object", "kotlin.Any"},
                {"java.lang.String", "kotlin.String"},
                {"java.lang.CharSequence", "kotlin.CharSequence"},
                {"java.lang.Throwable", "kotlin.Throwable"},
                {"java.lang.Cloneable", "kotlin.Cloneable"},
                {"java.lang.Number", "kotlin.Number"},
                {"java.lang.Comparable", "kotlin.Comparable"},
                {"java.lang.Enum", "kotlin.Enum"},
                {"java.lang.annotation.Annotation", "kotlin.Annotation"},
                {"java.lang.Iterable", "kotlin.collections.Iterable"},
                {"java.util.Iterator", "kotlin.collections.Iterator"},
                {"java.util.Collection", "kotlin.collections.Collection"},
                {"java.util.List", "kotlin.collections.List"},
                {"java.util.Set", "kotlin.collections.Set"},
                {"java.util.ListIterator", "kotlin.collections.ListIterator"},
                {"java.util.Map", "kotlin.collections.Map"},
                {"java.util.Map$Entry", "kotlin.collections.Map.Entry"},
                {"kotlin.jvm.internal.StringCompanionObject", "kotlin.String.Companion"},
                {"kotlin.jvm.internal.EnumCompanionObject", "kotlin.Enum.Companion"},
        };
        for (String[] pair : builtIns) {
            classFqNames.put(pair[0], pair[1]);
        }
        for (String kotlinName : kotlinNames) {
            String simpleName = kotlinName.substring(kotlinName.lastIndexOf('.') + 1);
            classFqNames.put("kotlin.jvm.internal." + simpleName + "CompanionObject", kotlinName + ".Companion");
        }
        for (int arity = 0; arity <= 22; arity++) {
            classFqNames.put("kotlin.jvm.functions.Function" + arity, "kotlin.Function" + arity);
        }
        for (java.util.Map.Entry<String, String> entry : classFqNames.entrySet()) {
            String fqName = entry.getValue();
            simpleNames.put(entry.getKey(), fqName.substring(fqName.lastIndexOf('.') + 1));
        }
    }

    private KotlinCanonicalNames() {
    }

    /**
     * The qualified Kotlin name of the Java class of that name; null for a class that Kotlin does
     * not map.
     */
    public static String getQualifiedKotlinName(String javaName) {
        return classFqNames.get(javaName);
    }

    /**
     * The simple Kotlin name of the Java class of that name; null for a class that Kotlin does not
     * map.
     */
    public static String getSimpleKotlinName(String javaName) {
        return simpleNames.get(javaName);
    }
}
