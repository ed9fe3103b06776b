package unnamed;

public abstract class ClassRefs {
    public static final ReflectionFactory factory;

    static {
        // The full reflection implementation is loaded by name when present. Any of the listed
        // failures leaves null, and the default factory is used instead.
        ReflectionFactory reflectionFactory = null;
        try {
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default factory below
        }
        factory = reflectionFactory == null ? new ReflectionFactory() : reflectionFactory;
    }

    /** The same class reference under the name the organizer controller uses. */
    public static KClassRef getKClass(Class cls) {
        return getOrCreateKotlinClass(cls);
    }

    public static KClassRef getOrCreateKotlinClass(Class cls) {
        factory.getClass();
        // A new KClassRef is made on every call; nothing is cached.
        return new KClassRef(cls);
    }
}
