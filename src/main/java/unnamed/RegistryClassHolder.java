package unnamed;

/**
 * The full protobuf runtime's extension registry class (com.google.protobuf.ExtensionRegistry),
 * looked up once by name; null when only the lite runtime is present.
 */
public final class RegistryClassHolder {
    public static final Class registryClass = reflectRegistryClass();

    private static Class reflectRegistryClass() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
