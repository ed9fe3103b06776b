/*
 * Loading this class calls ExtensionRegistryHolder.getInstance() from its static initializer.
 */
package unnamed;

public final class LibraryLoader implements Initializable {
    static {
        ExtensionRegistryHolder.getInstance();
    }
}
