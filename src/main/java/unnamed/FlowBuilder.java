/*
 * Gathers static helpers together with an abstract base whose subclasses report and switch an
 * active state, react to attach and detach, and expose a view's horizontal translation as an
 * animatable float property. The largest part maps Java reflection types to ElementSerializer
 * instances: getSerializer calls findSerializerForType in strict mode, which recurses through
 * generic arrays, object arrays, parameterized and wildcard types and hands each concrete class to
 * findSerializer, whose reflective probes run in a fixed order. appendThrowable renders a
 * throwable tree as text, using commonTailLength to trim frames shared with the enclosing trace
 * and an identity map, shared through its recursion, to stop on cycles. The rest covers random
 * numbers over inclusive ranges, packed-float and unsigned conversions, Android attribute and
 * color loading, widget RemoteViews tweaks, an alert row binder and dpi-based UI atlas tasks.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.SerializationException;

import org.xmlpull.v1.XmlPullParser;

import yo.lib.mp.model.ui.AndroidImages;

/**
 * Subclasses implement isActive, setActive, onAttached and onDetached; the animation callbacks and
 * onStateChanged default to doing nothing, and getProperty with getTranslationX tie the float
 * accessor to View.TRANSLATION_X.
 */
public abstract class FlowBuilder implements ViewFloatAccessor, AnimationCallbacks {
    /**
     * A single process-wide slot shared by whatever code assigns it; nothing in this class reads
     * or writes it.
     */
    public static Toast toast;

    /**
     * Asks for the first boundary of a span of type cls after offset -1, so a span starting at 0
     * counts; when no such boundary lies before the end, the call returns the limit and the result
     * is false. An empty Spanned therefore yields false.
     */
    public static final boolean hasSpanOfType(Spanned spanned, Class cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    /**
     * Walks upward from view through its parents and answers true as soon as it reaches
     * linearLayout, so view itself counts as its own descendant; a null view gives false.
     */
    public static boolean isDescendantOf(LinearLayout linearLayout, View view) {
        ViewParent parent;
        while (view != null) {
            if (view != linearLayout) {
                parent = view.getParent();
                // The walk ends at the first parent that is not a View, such as the null parent of
                // a detached view or the non-View root of a window, and then answers false.
                if (!(parent instanceof View)) {
                    break;
                }
                view = (View) parent;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws a uniform int from the inclusive range first..last using RandomGenerator.PROVIDER,
     * whose nextIntRange is called here with an exclusive end; the branches below avoid
     * overflowing last + 1.
     */
    public static final int randomInt(IntRange intRange) {
        DefaultRandom randomWrapper = RandomGenerator.DEFAULT_INSTANCE;
        if (!intRange.isEmpty()) {
            int i = intRange.last;
            int i2 = intRange.first;
            // For example 1..6 asks for nextIntRange(1, 7).
            if (i < Integer.MAX_VALUE) {
                return RandomGenerator.PROVIDER.nextIntRange(i2, i + 1);
            }
            // When last is Integer.MAX_VALUE, last + 1 would wrap, so the bounds shift down by one
            // and the result shifts back up: first 10, last MAX gives nextIntRange(9, MAX) + 1.
            if (i2 > Integer.MIN_VALUE) {
                return RandomGenerator.PROVIDER.nextIntRange(i2 - 1, i) + 1;
            }
            // Only the full int range reaches here; every int is allowed, so a raw 32-bit draw
            // suffices.
            return RandomGenerator.PROVIDER.nextRawInt();
        }
        // An empty range, with last below first, is handed to ErrorReporter.failWithValue together
        // with this message prefix.
        ErrorReporter.failWithValue(intRange, "Cannot get random in empty range: ");
        return 0;
    }

    /**
     * Long counterpart of randomInt over the inclusive start..end, drawing from the supplied
     * generator instead of the shared provider; the getClass calls fail fast with
     * NullPointerException on null arguments.
     */
    public static final long randomLong(RandomGenerator randomGenerator, LongRange longRange) {
        randomGenerator.getClass();
        longRange.getClass();
        long j = longRange.start;
        long j2 = longRange.end;
        if (j <= j2) {
            if (j2 < Long.MAX_VALUE) {
                return randomGenerator.nextLongRange(j, j2 + 1);
            }
            // When end is Long.MAX_VALUE the bounds shift down by one so end + 1 cannot overflow;
            // only Long.MIN_VALUE..Long.MAX_VALUE falls through to nextLong2.
            if (j > Long.MIN_VALUE) {
                return randomGenerator.nextLongRange(j - 1, j2) + 1;
            }
            return randomGenerator.nextLong2();
        }
        ErrorReporter.failWithValue(longRange, "Cannot get random in empty range: ");
        return 0L;
    }

    /**
     * Without a theme the attributes come from the resources alone; with one,
     * theme.obtainStyledAttributes also resolves theme references, with no default style attribute
     * or default style resource. The caller owns the returned TypedArray and should recycle it.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    /**
     * Reduces a reflection Type to a Class: a parameterized type yields its raw class, a wildcard
     * its first upper bound, and a generic array its component's raw class rather than an array
     * class, so List<String>[] yields List.
     */
    public static final Class toRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            rawType.getClass();
            return toRawClass(rawType);
        }
        if (type instanceof WildcardType) {
            Type[] upperBounds = ((WildcardType) type).getUpperBounds();
            upperBounds.getClass();
            Object upperBound = ArrayUtil.first(upperBounds);
            upperBound.getClass();
            return toRawClass((Type) upperBound);
        }
        if (type instanceof GenericArrayType) {
            Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
            genericComponentType.getClass();
            return toRawClass(genericComponentType);
        }
        // Anything else, such as a type variable, is reported through Log3.failWithType with the
        // type and its runtime class.
        Log3.failWithType(new StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ").append(type), " has type ", ClassRefs.getOrCreateKotlinClass(type.getClass()));
        return null;
    }

    /**
     * Tries, in order, an enum descriptor, a static Companion, a singleton INSTANCE with a
     * serializer() method, a static field whose type carries ContainsSerializer, a nested
     * $serializer class's INSTANCE, the RuntimeMarker or ProviderBinding annotations, the
     * PrimitiveTypeMap adapters and finally a ClassSerializer for interfaces; the first non-null
     * answer wins and null means none was found. list holds the serializers for cls's type
     * arguments, passed on to the companion lookups. Any throwable is rethrown as is through
     * sneakyThrow.
     */
    public static final ElementSerializer findSerializer(DebugLog profileInstallerCallback, Class cls, List list) {
        try {
            ElementSerializer[] serializers = (ElementSerializer[]) ((Collection) list).toArray(new ElementSerializer[0]);
            ElementSerializer[] typeArgumentSerializers = Arrays.copyOf(serializers, serializers.length);
            ElementSerializer elementSerializer = null;
            // Enums get an EnumDescriptorSource from their canonical name and constants unless
            // either annotation asks for other handling; for such an enum every later probe is
            // skipped.
            if (cls.isEnum() && cls.getAnnotation(ProviderBinding.class) == null && cls.getAnnotation(RuntimeMarker.class) == null) {
                Object[] enumConstants = cls.getEnumConstants();
                String canonicalName = cls.getCanonicalName();
                canonicalName.getClass();
                enumConstants.getClass();
                elementSerializer = new EnumDescriptorSource(canonicalName, (Enum[]) enumConstants);
            } else {
                Object companion = null;
                try {
                    // Access checks are lifted before reading; any throwable, a missing field
                    // included, leaves companion null and the search continues.
                    Field declaredField = cls.getDeclaredField("Companion");
                    declaredField.setAccessible(true);
                    companion = declaredField.get(null);
                } catch (Throwable unused) {
                    // no accessible companion object
                }
                if (companion != null) {
                    // DebugFlags3.companionSerializer receives a copy of the type-argument
                    // serializers; a null answer lets the next probe run.
                    elementSerializer = DebugFlags3.companionSerializer(companion, Arrays.copyOf(typeArgumentSerializers, typeArgumentSerializers.length));
                }
                if (elementSerializer == null) {
                    String canonicalName2 = cls.getCanonicalName();
                    // Classes without a canonical name, such as local or anonymous ones, and names
                    // starting with "java." or "kotlin." skip the singleton probe.
                    if (canonicalName2 != null && !StringUtil.startsWith(canonicalName2, "java.", false) && !StringUtil.startsWith(canonicalName2, "kotlin.", false)) {
                        Field[] declaredFields = cls.getDeclaredFields();
                        declaredFields.getClass();
                        // the single static INSTANCE field of an object declaration
                        Field field = null;
                        boolean z = false;
                        for (Field field2 : declaredFields) {
                            // Accepts only a static INSTANCE field typed as cls itself; a second
                            // match clears field and stops, so two candidates count as none.
                            if (AppUtilsKt.equalsNullSafe(field2.getName(), "INSTANCE") && AppUtilsKt.equalsNullSafe(field2.getType(), cls) && Modifier.isStatic(field2.getModifiers())) {
                                if (z) {
                                    field = null;
                                    break;
                                }
                                field = field2;
                                z = true;
                            }
                        }
                        if (field != null) {
                            // Reflective failures in this probe are not caught locally; they reach
                            // the outer catch and are rethrown.
                            Object obj2 = field.get(null);
                            Method[] methods = cls.getMethods();
                            methods.getClass();
                            Method method = null;
                            boolean z2 = false;
                            // Same uniqueness rule for a public no-argument serializer() whose
                            // declared return type is exactly ElementSerializer; the single match
                            // is invoked on the INSTANCE value.
                            for (Method method2 : methods) {
                                if (AppUtilsKt.equalsNullSafe(method2.getName(), "serializer")) {
                                    Class[] parameterTypes = method2.getParameterTypes();
                                    parameterTypes.getClass();
                                    if (parameterTypes.length == 0 && AppUtilsKt.equalsNullSafe(method2.getReturnType(), ElementSerializer.class)) {
                                        if (z2) {
                                            method = null;
                                            break;
                                        }
                                        method = method2;
                                        z2 = true;
                                    }
                                }
                            }
                            if (method != null) {
                                Object invoke = method.invoke(obj2, (Object[]) null);
                                if (invoke instanceof ElementSerializer) {
                                    elementSerializer = (ElementSerializer) invoke;
                                }
                            }
                        }
                    }
                }
                if (elementSerializer == null) {
                    Field[] declaredFields2 = cls.getDeclaredFields();
                    declaredFields2.getClass();
                    Field field3 = null;
                    for (Field field4 : declaredFields2) {
                        // Takes the first static field whose type is annotated with
                        // ContainsSerializer and, if it can be read, asks
                        // DebugFlags3.companionSerializer with that holder.
                        if (Modifier.isStatic(field4.getModifiers()) && field4.getType().getAnnotation(ContainsSerializer.class) != null) {
                            field3 = field4;
                            break;
                        }
                    }
                    Object holder;
                    if (field3 != null) {
                        try {
                            field3.setAccessible(true);
                            holder = field3.get(null);
                        } catch (Throwable unused2) {
                            holder = null;
                        }
                    } else {
                        holder = null;
                    }
                    if (holder != null) {
                        elementSerializer = DebugFlags3.companionSerializer(holder, Arrays.copyOf(typeArgumentSerializers, typeArgumentSerializers.length));
                    }
                    if (elementSerializer == null) {
                        try {
                            Class[] declaredClasses = cls.getDeclaredClasses();
                            declaredClasses.getClass();
                            Class serializerClass = null;
                            boolean z3 = false;
                            for (Class cls2 : declaredClasses) {
                                // Looks for exactly one nested class named $serializer; getField
                                // finds only a public INSTANCE, and NoSuchFieldException yields
                                // null rather than failing.
                                if (cls2.getSimpleName().equals("$serializer")) {
                                    if (z3) {
                                        serializerClass = null;
                                        break;
                                    }
                                    serializerClass = cls2;
                                    z3 = true;
                                }
                            }
                            Field field5;
                            Object instance;
                            if (serializerClass != null && (field5 = serializerClass.getField("INSTANCE")) != null) {
                                instance = field5.get(null);
                            } else {
                                instance = null;
                            }
                            elementSerializer = instance instanceof ElementSerializer ? (ElementSerializer) instance : null;
                        } catch (NoSuchFieldException unused3) {
                            elementSerializer = null;
                        }
                    }
                    if (elementSerializer == null) {
                        // RuntimeMarker on cls, or a ProviderBinding whose with() names
                        // ClassSerializer, produces a ClassSerializer over the class's Kotlin
                        // class reference.
                        if (cls.getAnnotation(RuntimeMarker.class) != null) {
                            elementSerializer = new ClassSerializer(ClassRefs.getOrCreateKotlinClass(cls));
                        } else {
                            ProviderBinding providerBinding = (ProviderBinding) cls.getAnnotation(ProviderBinding.class);
                            if (providerBinding != null && ClassRefs.getOrCreateKotlinClass(providerBinding.with()).equals(ClassRefs.getOrCreateKotlinClass(ClassSerializer.class))) {
                                elementSerializer = new ClassSerializer(ClassRefs.getOrCreateKotlinClass(cls));
                            }
                        }
                    }
                }
            }
            if (elementSerializer != null) {
                return elementSerializer;
            }
            // Last resort is a table lookup keyed by the Kotlin class reference; when that misses,
            // an interface still gets a ClassSerializer and anything else ends as null.
            KClassRef orCreateKotlinClass = ClassRefs.getOrCreateKotlinClass(cls);
            ElementSerializer elementSerializer6 = (ElementSerializer) PrimitiveTypeMap.adapters.get(orCreateKotlinClass);
            if (elementSerializer6 == null) {
                if (cls.isInterface()) {
                    elementSerializer6 = new ClassSerializer(ClassRefs.getOrCreateKotlinClass(cls));
                } else {
                    elementSerializer6 = null;
                }
            }
            return elementSerializer6;
        } catch (Throwable undeclared) {
            // Checked exceptions from reflection, such as IllegalAccessException or
            // InvocationTargetException, propagate unwrapped because sneakyThrow hides them from
            // the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Subclasses report whether they are currently active; setActive switches that state.
     */
    public abstract boolean isActive();

    /**
     * Hook left empty here; subclasses may override it.
     */
    public void onStateChanged(boolean z) {
    }

    public abstract void setActive(boolean z);

    /**
     * Treats null as the empty list: removes the first occurrence of obj and returns null once
     * nothing remains, so callers must keep the result; [a] minus a gives null, [a, b] minus a
     * gives [b].
     */
    public static ArrayList removeFromList(ArrayList arrayList, Object obj) {
        if (arrayList != null) {
            arrayList.remove(obj);
            if (arrayList.isEmpty()) {
                return null;
            }
        }
        return arrayList;
    }

    /**
     * Strict lookup: a serializer missing anywhere in the type, nested arguments included, raises
     * SerializationException naming the raw class instead of returning null.
     */
    public static final ElementSerializer getSerializer(DebugLog profileInstallerCallback, Type type) {
        profileInstallerCallback.getClass();
        ElementSerializer findSerializerForType = findSerializerForType(profileInstallerCallback, type, true);
        if (findSerializerForType == null) {
            Class rawClass = toRawClass(type);
            rawClass.getClass();
            String c = ClassRefs.getOrCreateKotlinClass(rawClass).getSimpleName();
            if (c == null) {
                c = "<local class name not available>";
            }
            // The name comes from the Kotlin class reference of the raw class; a class without a
            // simple name gets the literal about an unavailable local class name.
            throw new SerializationException(StringConcat.concat("Serializer for class '", c, "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"));
        }
        return findSerializerForType;
    }

    /**
     * Reads the same view value that getProperty's View.TRANSLATION_X animates, so reads and
     * animated writes agree.
     */
    public float getTranslationX(View view) {
        return view.getTranslationX();
    }

    @Override
    public void onAnimationCancel() {
    }

    public abstract void onDetached();

    public abstract void onAttached();

    @Override
    public void onAnimationStart() {
    }

    @Override
    public Property getProperty() {
        return View.TRANSLATION_X;
    }

    /**
     * z selects strict mode: when true, component and argument lookups go through getSerializer
     * and throw on a miss; when false they recurse here and a single miss returns null for the
     * whole type. Arrays become ObjectArrayConverter, known generic containers get built-in
     * adapters, and everything else goes to findSerializer.
     */
    public static final ElementSerializer findSerializerForType(DebugLog profileInstallerCallback, Type type, boolean z) {
        Type[] actualTypeArguments;
        List valueParameters;
        // A wildcard component is replaced by its first upper bound before its serializer is
        // looked up.
        if (type instanceof GenericArrayType) {
            Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
            if (genericComponentType instanceof WildcardType) {
                Type[] upperBounds = ((WildcardType) genericComponentType).getUpperBounds();
                upperBounds.getClass();
                genericComponentType = (Type) ArrayUtil.first(upperBounds);
            }
            genericComponentType.getClass();
            ElementSerializer elementSerializer = null;
            if (z) {
                elementSerializer = getSerializer(profileInstallerCallback, genericComponentType);
            } else {
                ElementSerializer findSerializerForType = findSerializerForType(profileInstallerCallback, genericComponentType, false);
                if (findSerializerForType != null) {
                    elementSerializer = findSerializerForType;
                }
            }
            if (elementSerializer == null) {
                return null;
            }
            KClassLike orCreateKotlinClass;
            // The element class for the converter comes from the component's raw class if it is
            // parameterized, or from the component itself when it already is a KClassLike; other
            // component kinds go to Checks.throwIllegalStateWithMessage.
            if (genericComponentType instanceof ParameterizedType) {
                Type rawType = ((ParameterizedType) genericComponentType).getRawType();
                rawType.getClass();
                KClassRef orCreateKotlinClass2 = ClassRefs.getOrCreateKotlinClass((Class) rawType);
                orCreateKotlinClass = orCreateKotlinClass2;
            } else if (genericComponentType instanceof KClassLike) {
                KClassLike actualTypeParameterClass = (KClassLike) genericComponentType;
                orCreateKotlinClass = actualTypeParameterClass;
            } else {
                Checks.throwIllegalStateWithMessage(ClassRefs.getOrCreateKotlinClass(genericComponentType.getClass()), "unsupported type in GenericArray: ");
                return null;
            }
            orCreateKotlinClass.getClass();
            return new ObjectArrayConverter(orCreateKotlinClass, elementSerializer);
        }
        if (type instanceof Class) {
            Class cls = (Class) type;
            // Object arrays such as String[] get an ObjectArrayConverter over the element
            // serializer; primitive arrays like int[] and plain classes go to findSerializer with
            // no type arguments.
            if (cls.isArray() && !cls.getComponentType().isPrimitive()) {
                Class componentType = cls.getComponentType();
                componentType.getClass();
                ElementSerializer elementSerializer2 = null;
                if (z) {
                    elementSerializer2 = getSerializer(profileInstallerCallback, componentType);
                } else {
                    ElementSerializer findSerializerForType2 = findSerializerForType(profileInstallerCallback, componentType, false);
                    if (findSerializerForType2 != null) {
                        elementSerializer2 = findSerializerForType2;
                    }
                }
                if (elementSerializer2 == null) {
                    return null;
                }
                return new ObjectArrayConverter(ClassRefs.getOrCreateKotlinClass(componentType), elementSerializer2);
            }
            return findSerializer(profileInstallerCallback, cls, EmptyList.INSTANCE);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType2 = parameterizedType.getRawType();
            rawType2.getClass();
            Class cls2 = (Class) rawType2;
            actualTypeArguments = parameterizedType.getActualTypeArguments();
            actualTypeArguments.getClass();
            // Strict mode fails on the first unresolved argument by exception; lenient mode
            // returns null for the whole type as soon as one argument has no serializer.
            if (z) {
                valueParameters = new ArrayList(actualTypeArguments.length);
                for (Type type2 : actualTypeArguments) {
                    type2.getClass();
                    valueParameters.add(getSerializer(profileInstallerCallback, type2));
                }
            } else {
                valueParameters = new ArrayList(actualTypeArguments.length);
                int length = actualTypeArguments.length;
                int i = 0;
                while (i < length) {
                    Type type3 = actualTypeArguments[i];
                    i++;
                    type3.getClass();
                    ElementSerializer findSerializerForType3 = findSerializerForType(profileInstallerCallback, type3, false);
                    if (findSerializerForType3 == null) {
                        return null;
                    }
                    valueParameters.add(findSerializerForType3);
                }
            }
            // Set is tested before List and Collection because every Set is a Collection and would
            // otherwise get kind 0; the second CollectionAdapter argument tells the two kinds
            // apart.
            if (Set.class.isAssignableFrom(cls2)) {
                ElementSerializer elementSerializer3 = (ElementSerializer) valueParameters.get(0);
                elementSerializer3.getClass();
                return new CollectionAdapter(elementSerializer3, 1);
            }
            if (List.class.isAssignableFrom(cls2) || Collection.class.isAssignableFrom(cls2)) {
                ElementSerializer elementSerializer4 = (ElementSerializer) valueParameters.get(0);
                elementSerializer4.getClass();
                return new CollectionAdapter(elementSerializer4, 0);
            }
            // Map takes argument 0 as key and 1 as value; Map<String, List<Integer>> becomes
            // MapSerializer(String's serializer, CollectionAdapter(Integer's serializer, 0)).
            if (Map.class.isAssignableFrom(cls2)) {
                ElementSerializer keySerializer = (ElementSerializer) valueParameters.get(0);
                ElementSerializer serializer = (ElementSerializer) valueParameters.get(1);
                keySerializer.getClass();
                serializer.getClass();
                return new MapSerializer(keySerializer, serializer);
            }
            // Map.Entry and ObjectPair2 share EntrySerializer and are told apart by its third
            // argument, 0 or 1.
            if (Map.Entry.class.isAssignableFrom(cls2)) {
                ElementSerializer keySerializer2 = (ElementSerializer) valueParameters.get(0);
                ElementSerializer serializer2 = (ElementSerializer) valueParameters.get(1);
                keySerializer2.getClass();
                serializer2.getClass();
                return new EntrySerializer(keySerializer2, serializer2, 0);
            }
            if (ObjectPair2.class.isAssignableFrom(cls2)) {
                ElementSerializer keySerializer3 = (ElementSerializer) valueParameters.get(0);
                ElementSerializer serializer3 = (ElementSerializer) valueParameters.get(1);
                keySerializer3.getClass();
                serializer3.getClass();
                return new EntrySerializer(keySerializer3, serializer3, 1);
            }
            if (kotlin.Triple.class.isAssignableFrom(cls2)) {
                ElementSerializer serializer4 = (ElementSerializer) valueParameters.get(0);
                ElementSerializer serializer5 = (ElementSerializer) valueParameters.get(1);
                ElementSerializer serializer6 = (ElementSerializer) valueParameters.get(2);
                serializer4.getClass();
                serializer5.getClass();
                serializer6.getClass();
                return new TripleSerializer(serializer4, serializer5, serializer6);
            }
            // Any other generic class passes its argument serializers on to findSerializer as the
            // type-argument list.
            ArrayList valueParameters2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(valueParameters, 10));
            int size = valueParameters.size();
            int i2 = 0;
            while (i2 < size) {
                Object obj = valueParameters.get(i2);
                i2++;
                ElementSerializer elementSerializer5 = (ElementSerializer) obj;
                elementSerializer5.getClass();
                valueParameters2.add(elementSerializer5);
            }
            return findSerializer(profileInstallerCallback, cls2, valueParameters2);
        }
        // A wildcard resolves through its first upper bound, in strict mode whatever z was.
        if (type instanceof WildcardType) {
            Type[] upperBounds2 = ((WildcardType) type).getUpperBounds();
            upperBounds2.getClass();
            Object upperBound = ArrayUtil.first(upperBounds2);
            upperBound.getClass();
            return findSerializerForType(profileInstallerCallback, (Type) upperBound, true);
        }
        Log3.failWithType(new StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ").append(type), " has type ", ClassRefs.getOrCreateKotlinClass(type.getClass()));
        return null;
    }

    /**
     * OR-ing in 0xFF000000 forces full alpha, so a color like 0x00336699 reaches the view's
     * setColorFilter as 0xFF336699.
     */
    public static final void setRemoteColorFilter(RemoteViews remoteViews, int i, int i2) {
        remoteViews.setInt(i, "setColorFilter", i2 | 0xFF000000);
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so a hidden view gives up its space in the layout.
     */
    public static final void setRemoteVisibility(RemoteViews remoteViews, int i, boolean z) {
        remoteViews.setViewVisibility(i, z ? 0 : 8);
    }

    /**
     * Wraps noArgAction in a LandscapeCoverShareCoroutine with a null second argument and hands
     * that to FlowCollectorWrapper2 with 1 as its second argument.
     */
    public static final FlowCollectorWrapper2 toFlowCollector(NoArgAction noArgAction) {
        LandscapeCoverShareCoroutine landscapeCoverShareCoroutine = new LandscapeCoverShareCoroutine(noArgAction, null);
        return new FlowCollectorWrapper2(landscapeCoverShareCoroutine, 1);
    }

    /**
     * Delegates entirely to StringSearch.removeParam.
     */
    public static String removeQueryParam(String str, String str2) {
        return StringSearch.removeParam(str, str2);
    }

    /**
     * Each long packs two floats, x in the high 32 bits and y in the low 32; the result packs the
     * componentwise products the same way, so (2, 3) times (4, 0.5) gives (8, 1.5). Masking y's
     * bits with 0xffffffffL keeps its sign bit from spilling into x's half.
     */
    public static final long multiplyPacked(long packed1, long packed2) {
        float i = Float.intBitsToFloat((int) (packed1 >> 32));
        float x = Float.intBitsToFloat((int) (packed2 >> 32)) * i;
        float y = Float.intBitsToFloat((int) (packed1 & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (packed2 & 0xffffffffL)) * y;
        long floatToRawIntBits = Float.floatToRawIntBits(x);
        return (Float.floatToRawIntBits(y2) & 0xffffffffL) | (floatToRawIntBits << 32);
    }

    /**
     * Converts j read as an unsigned 64-bit value: the top 53 bits, exact in a double, are scaled
     * by 2048 and the low 11 bits added; -1 becomes 2^64 - 1, which rounds to
     * 1.8446744073709552E19.
     */
    public static final double toDouble(long j) {
        return ((j >>> 11) * 2048.0) + ((double) (j & 2047));
    }

    /**
     * Pads only single-character results: 7 becomes "07", while 12, 123 and -5 stay as they are.
     */
    public static final String padTwoDigits(int i) {
        String intToString = String.valueOf(i);
        if (intToString.length() == 1) {
            return "0".concat(intToString);
        }
        return String.valueOf(i);
    }

    /**
     * Seeds the generator from a long: x takes the low 32 bits, y the high 32, v the complement of
     * the low half, and z and w start at 0. Seed 0x0000000500000003 gives x 3, y 5, v -4 and
     * addend (5 >>> 4) ^ (3 << 10) = 3072.
     */
    public static final XorShiftRandom newXorShiftRandom(long j) {
        int i = (int) j;
        int i2 = (int) (j >> 32);
        int i3 = ~i;
        XorShiftRandom xorShiftRandom = new XorShiftRandom();
        xorShiftRandom.x = i;
        xorShiftRandom.y = i2;
        xorShiftRandom.z = 0;
        xorShiftRandom.w = 0;
        xorShiftRandom.v = i3;
        xorShiftRandom.addend = (i2 >>> 4) ^ (i << 10);
        if ((i2 | i | i3) != 0) {
            // discard the first outputs to mix the seed
            for (int i4 = 0; i4 < 64; i4++) {
                xorShiftRandom.nextRawInt();
            }
            return xorShiftRandom;
        }
        ThrowHelpers.throwIllegalArgument("Initial state must have at least one non-zero element.");
        return null;
    }

    /**
     * Counterpart of removeFromList: a null list is created on demand and obj is added only if
     * equals finds no match, so adding the same value twice keeps one copy; callers keep the
     * returned list.
     */
    public static ArrayList addUnique(ArrayList arrayList, Object obj) {
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        if (!arrayList.contains(obj)) {
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Writes i tab characters; zero or a negative i writes nothing.
     */
    public static final void appendIndent(int i, StringBuilder sb) throws IOException {
        for (int i2 = 0; i2 < i; i2++) {
            ((Appendable) sb).append((CharSequence) "\t");
        }
    }

    /**
     * i is the indent depth, str the prefix such as "Caused by: ", stackTraceElementArr the frames
     * to print, i2 how many trailing frames also appear in the enclosing trace and are summarized
     * instead of printed, and identityHashMap the throwables already visited. Suppressed
     * throwables print one level deeper and the cause at the same depth, each trimmed against this
     * trace.
     */
    public static final void appendThrowable(Throwable th, StringBuilder sb, int i, String str, StackTraceElement[] stackTraceElementArr, int i2, IdentityHashMap identityHashMap) throws IOException {
        boolean containsKey = identityHashMap.containsKey(th);
        int i3 = 1;
        // A throwable seen before, by identity, prints one marker line at indent 1 instead of
        // recursing, which ends loops such as a cause chain pointing back to itself.
        if (containsKey) {
            appendIndent(1, sb);
            Appendable appendable = ((Appendable) sb).append((CharSequence) "[CIRCULAR REFERENCE: ").append((CharSequence) th.toString()).append((CharSequence) "]");
            appendable.getClass();
            appendable.append('\n').getClass();
            return;
        }
        // Marked before its suppressed and cause entries are printed, so any back reference among
        // them hits the check above.
        identityHashMap.put(th, UnitValue.INSTANCE);
        appendIndent(i, sb);
        Appendable appendable = ((Appendable) sb).append((CharSequence) str).append((CharSequence) th.toString());
        appendable.getClass();
        appendable.append('\n').getClass();
        // for a stack overflow, i3 becomes the length of the repeating call cycle
        findRepeat:
        {
            // For a StackOverflowError the search looks for the first later frame equal to frame
            // 0; frames A, B, C, A, B, C and so on give i3 = 3. Without a repeat, i3 drops to 0.
            if (th instanceof StackOverflowError) {
                StackTraceElement stackTraceElement = stackTraceElementArr[0];
                int length = stackTraceElementArr.length;
                for (; i3 < length; i3++) {
                    if (AppUtilsKt.equalsNullSafe(stackTraceElement, stackTraceElementArr[i3])) {
                        break findRepeat;
                    }
                }
            }
            i3 = 0;
        }
        // A repeating overflow prints just one cycle; otherwise the shared tail is dropped, so 10
        // frames with i2 = 4 print 6.
        int count = i3 > 0 ? i3 : stackTraceElementArr.length - i2;
        for (int i4 = 0; i4 < count; i4++) {
            StackTraceElement element = stackTraceElementArr[i4];
            element.getClass();
            appendIndent(i + 1, sb);
            ((Appendable) sb).append((CharSequence) "at ");
            String str2;
            if (element.isNativeMethod()) {
                str2 = "Native Method";
            } else {
                str2 = element.getFileName();
                if (str2 == null) {
                    str2 = "Unknown Source";
                }
            }
            ((Appendable) sb).append((CharSequence) element.getClassName()).append((CharSequence) ".").append((CharSequence) element.getMethodName()).append((CharSequence) "(").append((CharSequence) str2);
            // Negative line numbers mean unknown and are left out.
            if (element.getLineNumber() >= 0) {
                ((Appendable) sb).append((CharSequence) ":").append((CharSequence) String.valueOf(element.getLineNumber()));
            }
            Appendable lineEnd = ((Appendable) sb).append((CharSequence) ")");
            lineEnd.getClass();
            lineEnd.append('\n').getClass();
        }
        // Summary line: "... 3 calls repeat" for the cycle case, otherwise "... 4 more" when a
        // shared tail was dropped.
        if (i3 > 0) {
            appendIndent(i + 1, sb);
            Appendable repeatLine = ((Appendable) sb).append((CharSequence) "... ").append((CharSequence) String.valueOf(i3)).append((CharSequence) " calls repeat");
            repeatLine.getClass();
            repeatLine.append('\n').getClass();
        } else if (i2 != 0) {
            appendIndent(i + 1, sb);
            Appendable moreLine = ((Appendable) sb).append((CharSequence) "... ").append((CharSequence) String.valueOf(i2)).append((CharSequence) " more");
            moreLine.getClass();
            moreLine.append('\n').getClass();
        }
        Throwable[] suppressed = th.getSuppressed();
        suppressed.getClass();
        // Each suppressed throwable is trimmed by commonTailLength against this throwable's frames
        // before recursing.
        for (Throwable th2 : suppressed) {
            StackTraceElement[] stackTrace = th2.getStackTrace();
            stackTrace.getClass();
            appendThrowable(th2, sb, i + 1, "Suppressed: ", stackTrace, commonTailLength(stackTraceElementArr, stackTrace), identityHashMap);
        }
        Throwable cause = th.getCause();
        if (cause != null) {
            StackTraceElement[] stackTrace2 = cause.getStackTrace();
            stackTrace2.getClass();
            appendThrowable(cause, sb, i, "Caused by: ", stackTrace2, commonTailLength(stackTraceElementArr, stackTrace2), identityHashMap);
        }
    }

    /**
     * Builds i strings, entry k from StringConcat.appendInt(i2 + k, str), so the numbers run
     * upward from i2.
     */
    public static String[] buildStringArray(int i, int i2, String str) {
        String[] strArr = new String[i];
        for (int i3 = 0; i3 < i; i3++) {
            strArr[i3] = StringConcat.appendInt(i2 + i3, str);
        }
        return strArr;
    }

    /**
     * The message writes the range half-open, lower bound included and upper excluded, as in
     * "Random range is empty: [5, 5)."
     */
    public static final String randomRangeEmptyMessage(Number number, Number number2) {
        return "Random range is empty: [" + number + ", " + number2 + ").";
    }

    /**
     * Picks two style resource ids from the renderer's dpi index, wraps each in a ContextHolder
     * over the application context and passes both to UiAtlasLoadTask.
     */
    public static UiAtlasLoadTask createDpiThemes(Renderer2 renderer2) {
        float[] fArr = DpiLevels.dpiScales;
        renderer2.getClass();
        int i = renderer2.getStage().getScreen().getDpi().index;
        // Index 5 reuses index 4's resources.
        if (i == 5) {
            i = 4;
        }
        float f = 1.0f;
        int i2;
        switch (i) {
            case 0:
                i2 = 2131886093;
                break;
            case 1:
                i2 = 2131886098;
                break;
            case 2:
                i2 = 2131886085;
                break;
            case 3:
                i2 = 2131886103;
                break;
            case 4:
                i2 = 2131886105;
                break;
            // Any index outside 0 to 4 throws; the message shows DpiLevels.dpiScales for indexes
            // within 0 to 5 and 1.0 otherwise, so index 7 reports dpiScale=1.0.
            default:
                if (i >= 0 && i < 6) {
                    f = fArr[i];
                }
                throw new IllegalStateException("Unexpected uiDpiId=" + i + ", dpiScale=" + f);
        }
        Context context = AppContextHolder.getContext();
        ContextHolder contextHolder = new ContextHolder(context, i2);
        int i3;
        switch (i) {
            case 0:
                i3 = 2131886092;
                break;
            case 1:
                i3 = 2131886097;
                break;
            case 2:
                i3 = 2131886084;
                break;
            case 3:
                i3 = 2131886102;
                break;
            case 4:
                i3 = 2131886104;
                break;
            default:
                if (i >= 0 && i < 6) {
                    f = fArr[i];
                }
                throw new IllegalStateException("Unexpected dpiId=" + i + ", dpiScale=" + f);
        }
        Context context2 = AppContextHolder.getContext();
        ContextHolder contextHolder2 = new ContextHolder(context2, i3);
        return new UiAtlasLoadTask(renderer2, contextHolder, contextHolder2);
    }

    /**
     * True when str equals str2, or when str is one balanced group "( ... )" whose inner text,
     * after SerialNames.trim, equals str2; "(abc)" matches "abc", while "(a)(b)" and "(a" do not.
     */
    public static boolean matchesWrapped(String str, String str2) {
        str.getClass();
        if (str.equals(str2)) {
            return true;
        }
        if (str.length() == 0) {
            return false;
        }
        // i: bracket depth, i2: loop index, i3: position of the current char
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (i2 < str.length()) {
            char charAt = str.charAt(i2);
            int next = i3 + 1;
            // The first character must open a parenthesis.
            if (i3 == 0 && charAt != '(') {
                return false;
            }
            if (charAt == '(') {
                i++;
            } else if (charAt == ')' && --i == 0 && i3 != str.length() - 1) {
                return false;
            }
            i2++;
            i3 = next;
        }
        // Unbalanced input, with depth left above zero, fails here.
        if (i == 0) {
            return AppUtilsKt.equalsNullSafe(SerialNames.trim(str.substring(1, str.length() - 1)).toString(), str2);
        }
        return false;
    }

    /**
     * Maps a double to the int whose bits read as an unsigned 32-bit value: NaN and values at or
     * below 0 give 0, values at or above 4294967295 give -1 with all bits set, and fractions are
     * truncated.
     */
    public static final int toUnsignedInt(double d) {
        if (Double.isNaN(d)) {
            return 0;
        }
        if (d <= 0.0d) {
            return 0;
        }
        if (d >= 4.294967295E9d) {
            return -1;
        }
        if (d <= 2.147483647E9d) {
            return (int) d;
        }
        // Above Integer.MAX_VALUE the excess is converted on its own and added with int
        // wraparound: 3.0E9 gives 852516353 + 2147483647, which wraps to -1294967296, the bit
        // pattern of 3000000000.
        return ((int) (d - 2.147483647E9d)) + Integer.MAX_VALUE;
    }

    /**
     * Escapes each byte C-style: named escapes for bell, backspace, tab, newline, vertical tab,
     * form feed, carriage return, both quotes and backslash; other printable ASCII from 32 to 126
     * is copied; everything else becomes a three-digit octal escape.
     */
    public static String escapeBytes(androidx.datastore.preferences.protobuf.ByteString byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i2 = 0; i2 < byteString.size(); i2++) {
            byte a = byteString.byteAt(i2);
            switch (a) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so values 128 to 255 arrive negative and land here; 0xFF
                    // is -1, giving digits 3, 7, 7 and the text \377, and 0 gives \000.
                    if (a < 32 || a > 126) {
                        // octal escape
                        sb.append('\\');
                        sb.append((char) ((((a >>> 6) & 3) + 48)));
                        sb.append((char) ((((a >>> 3) & 7) + 48)));
                        sb.append((char) (((a & 7) + 48)));
                        break;
                    } else {
                        sb.append((char) a);
                    }
                    break;
            }
        }
        return sb.toString();
    }

    /**
     * Fills one alert row from locationSummaryProvider: title, severity icon and colors, a second
     * image and a time line. The two lazies hold the current and today weather models, and their
     * isBeforeNow and isToday answers decide both the second image's visibility and which text the
     * time line shows.
     */
    public static void bindWeatherAlert(View view, LocationSummaryProvider locationSummaryProvider) {
        Lazy currentWeatherLazy = locationSummaryProvider.currentWeatherLazy;
        Lazy todayWeatherLazy = locationSummaryProvider.todayWeatherLazy;
        view.getClass();
        WeatherAlert alert = locationSummaryProvider.locationHolder;
        TextView textView = (TextView) view.findViewById(2131363012);
        String title = alert.title;
        String str2 = null;
        // A null title is reported through AppUtilsKt.throwUninitialized and the row is not filled
        // further.
        if (title == null) {
            AppUtilsKt.throwUninitialized("title");
            throw null;
        }
        textView.setText(title);
        String str = alert.icon;
        if (str != null) {
            str2 = "alert_".concat(str);
        }
        // Without an explicit icon, extreme and severe alerts use alert_outline and every other
        // severity info_outline.
        if (str2 == null) {
            String severity = alert.severity;
            if (!severity.equals("extreme") && !severity.equals("severe")) {
                str2 = "info_outline";
            } else {
                str2 = "alert_outline";
            }
        }
        AndroidImages images = AndroidImages.INSTANCE;
        Integer iconId = images.getMap().get(str2);
        int intValue;
        if (iconId != null) {
            intValue = iconId;
        } else {
            // An icon name absent from AndroidImages is logged with the name as a custom key plus
            // an IllegalStateException, and the row falls back to alert_outline.
            CrashlyticsReporter callback = Registry.sharedInstance;
            CrashlyticsReporter.setCustomKey("iconId", str2);
            CrashlyticsReporter.logException(new IllegalStateException("Android icon not found"));
            intValue = images.get("alert_outline");
        }
        ImageView imageView = view.findViewById(2131362372);
        imageView.setImageResource(intValue);
        // The icon background tint follows severity, with separate colors for extreme, severe and
        // moderate and a fourth for anything else, each given full alpha via
        // InputStreamSource.withAlpha.
        imageView.getBackground().setTint(InputStreamSource.withAlpha(1.0f,
                alert.severity.equals("extreme") ? 11475200
                : alert.severity.equals("severe") ? 13006609
                : alert.severity.equals("moderate") ? 1146545 : 6927301));
        imageView.setColorFilter(InputStreamSource.withAlpha(1.0f, 16777215));
        ImageView imageView2 = view.findViewById(2131362509);
        LocationModel currentValue = (LocationModel) currentWeatherLazy.getValue();
        int i;
        // The second image shows only when the current model isBeforeNow while today's is absent
        // or not isBeforeNow; any other mix hides it with GONE.
        if (currentValue != null && currentValue.isBeforeNow()) {
            LocationModel todayValue = (LocationModel) todayWeatherLazy.getValue();
            if (todayValue == null || !todayValue.isBeforeNow()) {
                i = 0;
            } else {
                i = 8;
            }
        } else {
            i = 8;
        }
        imageView2.setVisibility(i);
        imageView2.setColorFilter(InputStreamSource.withAlpha(1.0f, 6984515));
        TextView textViewById = view.findViewById(2131363010);
        textViewById.setVisibility(View.VISIBLE);
        LocationModel current = (LocationModel) currentWeatherLazy.getValue();
        LocationModel today = (LocationModel) todayWeatherLazy.getValue();
        LocationModel todayCheck = (LocationModel) todayWeatherLazy.getValue();
        String string;
        // Precedence of the text: expired today data first, then the LIVE label, then a date
        // range, then a single time or day; buildSummary's text is appended after " — " only when
        // today's model exists.
        if (todayCheck != null && todayCheck.isBeforeNow()) {
            string = LocaleManager.translate("Weather expired");
        } else {
            LocationModel currentCheck = (LocationModel) currentWeatherLazy.getValue();
            if (currentCheck != null && currentCheck.isBeforeNow()) {
                LocationModel todayCheck2 = (LocationModel) todayWeatherLazy.getValue();
                if (todayCheck2 == null || !todayCheck2.isBeforeNow()) {
                    String live = LocaleManager.translate("LIVE");
                    string = today == null ? live : StringConcat.concat(live, " — ", locationSummaryProvider.buildSummary());
                    textViewById.setText(string);
                    return;
                }
            }
            // A range is shown when Clock2.daysBetween of current's local time and the
            // zone-adjusted now plus one day (86400000 ms) is positive; now comes from the device
            // clock when current.useDeviceClock is set, otherwise from Clock2.getCurrentTime.
            if (current != null && today != null) {
                long now;
                if (current.useDeviceClock) {
                    now = System.currentTimeMillis();
                } else {
                    now = Clock2.getCurrentTime();
                }
                long timezoneDeltaMs = Clock2.applyTimeOffset(now, current.timeZone);
                if (Clock2.daysBetween(current.getLocalTime(), timezoneDeltaMs + 86400000L) > 0L) {
                    long startMs = current.getTime();
                    long endMs = today.getTime();
                    // Different days in one month print the month with both day numbers; different
                    // months print two full dates; the same day prints the date with both times.
                    string = Clock2.getDayNumber(startMs) != Clock2.getDayNumber(endMs)
                            ? Clock2.getMonth(startMs) == Clock2.getMonth(endMs)
                                    ? Clock2.formatShortMonthDay(Clock2.getMonth(startMs), String.valueOf(Clock2.getDayOfMonth(startMs)) + " — " + String.valueOf(Clock2.getDayOfMonth(endMs)))
                                    : StringConcat.concat(Clock2.formatDate(startMs), " — ", Clock2.formatDate(endMs))
                            : StringConcat.concat5(Clock2.formatDate(startMs), " ", Clock2.formatTime(startMs), " — ", Clock2.formatTime(endMs));
                    textViewById.setText(string);
                    return;
                }
            }
            LocationModel locationModel2 = (LocationModel) currentWeatherLazy.getValue();
            String label = "?";
            if (locationModel2 != null) {
                LocationModel todayValue2;
                String formatted;
                // Uses current's local time when both models are today, its formatted day
                // otherwise, and "?" when current is missing or the time formats to null.
                if (locationModel2.isToday() && (todayValue2 = (LocationModel) todayWeatherLazy.getValue()) != null && todayValue2.isToday()) {
                    formatted = Clock2.formatTime(locationModel2.getLocalTime());
                    if (formatted != null) {
                        label = formatted;
                    }
                } else {
                    formatted = locationModel2.formatDay();
                    label = formatted;
                }
            }
            string = today == null ? label : StringConcat.concat(label, " — ", locationSummaryProvider.buildSummary());
        }
        textViewById.setText(string);
    }

    /**
     * Same text as String.valueOf for a boolean.
     */
    public static final String boolToString(boolean z) {
        if (z) {
            return "true";
        }
        return "false";
    }

    /**
     * Picks the largest unit below the next threshold and formats two decimals with the locale;
     * 500 gives "500B" and 1536 gives "1.50KB".
     */
    public static String formatFileSize(long j) {
        if (j < 1024) {
            return j + "B";
        }
        if (j < 1048576) {
            return NumberFormats.formatWithLocale("%.2f", Double.valueOf(j / 1024.0)) + "KB";
        }
        if (j < 1073741824) {
            // Whole kilobytes are taken before the last division, so leftover bytes drop: 5000000
            // gives 4882 / 1024.0, about "4.77MB".
            return NumberFormats.formatWithLocale("%.2f", Double.valueOf((j / 1024) / 1024.0)) + "MB";
        } else {
            // Likewise whole megabytes before the final division; sizes from 1073741824 bytes up
            // are all shown in GB.
            return NumberFormats.formatWithLocale("%.2f", Double.valueOf(((j / 1048576) / 1024.0))) + "GB";
        }
    }

    /**
     * Counts frames equal from the end of both traces; [a, b, c, d] and [x, c, d] share c and d
     * and give 2. Identical traces give their full length, and an empty array on either side gives
     * 0.
     */
    public static final int commonTailLength(StackTraceElement[] stackTraceElementArr, StackTraceElement[] stackTraceElementArr2) {
        int i = stackTraceElementArr.length - 1;
        int i2 = stackTraceElementArr2.length - 1;
        while (i >= 0 && i2 >= 0 && AppUtilsKt.equalsNullSafe(stackTraceElementArr[i], stackTraceElementArr2[i2])) {
            i--;
            i2--;
        }
        return (stackTraceElementArr.length - 1) - i;
    }

    /**
     * Builds a TaggedTask from a response object: a commenter object, if present, becomes a
     * CommenterInfo with name and commenterHex defaulting to "" and isModerator to false, and
     * enabled ends as the success flag, true when absent.
     */
    public static TaggedTask parseCommentResponse(kotlinx.serialization.json.JsonObject jSONObject) {
        jSONObject.getClass();
        TaggedTask ik = new TaggedTask();
        ik.enabled = true;
        String key = "commenter";
        // A slash in the key would split it into a parent object and a child key; otherwise the
        // top-level entry is read directly.
        int i = SerialNames.indexOf(key, "/", 0, 6);
        kotlinx.serialization.json.JsonElement jSONObject2;
        if (i != -1) {
            String parentKey = key.substring(0, i);
            String childKey = key.substring(i + 1);
            jSONObject2 = JsonUtils.getJsonObject(JsonUtils.getJsonObject(jSONObject, parentKey), childKey);
        } else {
            jSONObject2 = JsonElements.asMap(jSONObject).get("commenter");
        }
        if (jSONObject2 != null) {
            CommenterInfo ig = new CommenterInfo();
            String name = JsonUtils.getJsonString(jSONObject2, "name");
            ig.name = name == null ? "" : name;
            String hex = JsonUtils.getJsonString(jSONObject2, "commenterHex");
            ig.commenterHex = hex != null ? hex : "";
            ig.isModerator = JsonUtils.getJsonBoolean(jSONObject2, "isModerator", false);
            ik.delegate = ig;
        }
        // enabled was set to true above and is overwritten here by success.
        ik.enabled = JsonUtils.getJsonBoolean(jSONObject, "success", true);
        return ik;
    }

    /**
     * Returns the attribute id i itself, not the resolved resource, when the theme resolves i to a
     * resource reference; otherwise returns i2, which includes an attribute that resolves to a
     * plain value with no resource id.
     */
    public static int resolveAttributeOr(Context context, int i, int i2) {
        TypedValue out = new TypedValue();
        context.getTheme().resolveAttribute(i, out, true);
        if (out.resourceId != 0) {
            return i;
        }
        return i2;
    }

    /**
     * Evaluates requireOverlay at 0 and at scaledWidth with a radius r derived from distanceRange,
     * then divides the difference by 1.5000001 times the absolute speed. With exponent 1 the power
     * is 2, so x 3 and y 4 give r = sqrt((9 + 16) / 2), about 3.54. A zero speed divides by zero
     * in float, giving infinity or NaN rather than an exception.
     */
    public static float computeGradient(LandscapeView2 landscapeView2, VesselSpec verticalScrollerFitCallback) {
        landscapeView2.getClass();
        verticalScrollerFitCallback.getClass();
        float thickness = verticalScrollerFitCallback.exponent + 1.0f;
        double x = verticalScrollerFitCallback.distanceRange.x;
        double power = thickness;
        // power mean of the two size components
        float r = (float) Math.pow((((float) Math.pow(x, power)) + ((float) Math.pow(verticalScrollerFitCallback.distanceRange.y, power))) * 0.5f, 1.0f / thickness);
        float f = landscapeView2.requireOverlay().evaluate(0.0f, r);
        return (landscapeView2.requireOverlay().evaluate(landscapeView2.scaledWidth, r) - f) / (Math.abs(verticalScrollerFitCallback.speed) * 1.5000001f);
    }

    /**
     * Reads index 1 only when the parser shows an android:tint attribute. An unresolved theme
     * attribute (TypedValue.TYPE_ATTRIBUTE, 2) throws, a direct color becomes a single-color list,
     * and any other value is inflated as a color state list resource from its resource id.
     */
    public static ColorStateList loadColorStateList(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme) {
        if (!hasAndroidAttribute(xmlPullParser, "tint")) {
            return null;
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(1, typedValue);
        int type = typedValue.type;
        if (type == 2) {
            throw new UnsupportedOperationException("Failed to resolve attribute at index 1: " + typedValue);
        }
        // color literal types
        if (type >= 28 && type <= 31) {
            return ColorStateList.valueOf(typedValue.data);
        }
        Resources resources = typedArray.getResources();
        int resourceId = typedArray.getResourceId(1, 0);
        ThreadLocal threadLocal = ColorStateListParser.typedValueCache;
        try {
            return ColorStateListParser.createFromXml(resources, resources.getXml(resourceId), theme);
        } catch (Exception e) {
            // Inflation failures are logged under CSLCompat and give null instead of propagating.
            Log.e("CSLCompat", "Failed to inflate ColorStateList.", e);
            return null;
        }
    }

    /**
     * Like loadColorStateList for the attribute named str at index i, but returns an
     * ActivityResultController: color 0 with nulls when the attribute is absent or inflation fails
     * or yields null, the raw color for direct colors, and otherwise the inflated result.
     */
    public static ActivityResultController loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int i) {
        if (!hasAndroidAttribute(xmlPullParser, str)) {
            return new ActivityResultController(0, null, null);
        }
        TypedValue typedValue = new TypedValue();
        typedArray.getValue(i, typedValue);
        if (typedValue.type >= 28 && typedValue.type <= 31) {
            return new ActivityResultController(typedValue.data, null, null);
        }
        Resources resources = typedArray.getResources();
        int resourceId = typedArray.getResourceId(i, 0);
        ActivityResultController result;
        try {
            result = ActivityResultController.inflate(resources, resourceId, theme);
        } catch (Exception e) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            result = null;
        }
        if (result != null) {
            return result;
        }
        return new ActivityResultController(0, null, null);
    }

    /**
     * Reads index i only when the parser has the android-namespaced attribute str, so a value that
     * comes from a style alone is ignored and null returned.
     */
    public static String getStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int i) {
        String str2 = null;
        if (hasAndroidAttribute(xmlPullParser, str)) {
            str2 = typedArray.getString(i);
        }
        return str2;
    }

    /**
     * Half the distance PackedOffset.getDistance reports for the width and height packed in j,
     * plus 10 dp converted by unitConverter when z is set.
     */
    public static final float computeInsetOffset(UnitConverter unitConverter, boolean z, long j) {
        float distance = PackedOffset.getDistance(MemoryUtils.packOffset(PackedSize.getWidth(j), PackedSize.getHeight(j))) / 2.0f;
        if (z) {
            return unitConverter.fromDp(10.0f) + distance;
        }
        return distance;
    }

    /**
     * Checks only the android namespace; the same attribute name without a namespace, or in
     * another one, counts as absent.
     */
    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        String value = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str);
        return value != null;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the same throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end a path.
        throw (T) thrown;
    }

    /**
     * count names: prefix + start, prefix + (start + 1), ...: numberedNames(3, 1, "dog_bark_")
     * gives dog_bark_1, dog_bark_2, dog_bark_3.
     */
    public static String[] numberedNames(int count, int start, String prefix) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = prefix + (start + i);
        }
        return names;
    }

    /**
     * Delegates to numberedNames with the same arguments.
     */
    public static String[] buildNumberedNames(int count, int start, String prefix) {
        return numberedNames(count, start, prefix);
    }

    /**
     * Another name for numberedNames, same arguments and result.
     */
    public static String[] buildPrefixes(int count, int start, String prefix) {
        return numberedNames(count, start, prefix);
    }

    /**
     * The number as a template prints it.
     */
    public static String formatIndex(int index) {
        // Plain decimal text of index, with a leading minus for negatives.
        return String.valueOf(index);
    }

    /**
     * Shows the widget view, or hides it without keeping its space (View.GONE).
     */
    public static void setVisible(android.widget.RemoteViews views, int viewId, boolean visible) {
        views.setViewVisibility(viewId, visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * Delegates to setVisible.
     */
    public static void setViewVisible(android.widget.RemoteViews views, int viewId, boolean visible) {
        setVisible(views, viewId, visible);
    }

    /**
     * The UI atlas task of a GL surface (the app window's and the wallpaper's): "ui/<dpi>_ui_png.png"
     * with its "ui/<dpi>_ui_bin.bin", picked by the renderer's screen dpi level, as
     * SimpleYoGlView.preloadUiAtlasTask builds it. The atlases ship from ldpi to xxhdpi, so xxxhdpi
     * takes xxhdpi's (UiAtlasLoadTask scales it up by the dpi weight).
     */
    public static UiAtlasLoadTask createUiLoadTask(Renderer2 renderer) {
        int index = renderer.getStage().getScreen().getDpi().index;
        // Negative indexes fall back to 1 and anything above 4 to 4; index 5 reads entry 4 of
        // uiDpiIds, index -1 reads entry 1.
        if (index < 0) {
            index = 1;
        } else if (index > 4) {
            index = 4;
        }
        String postfix = DpiLevels.uiDpiIds[index];
        return new UiAtlasLoadTask(renderer, new StringValue("ui/" + postfix + "_ui_png.png"), new StringValue("ui/" + postfix + "_ui_bin.bin"));
    }

    /**
     * Delegates to createUiLoadTask.
     */
    public static UiAtlasLoadTask createPreloadTask(Renderer2 renderer) {
        return createUiLoadTask(renderer);
    }
}
