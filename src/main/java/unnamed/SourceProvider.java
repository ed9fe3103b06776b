/*
 * Lets an implementer supply a LocaleList through getSource.
 */
package unnamed;

public interface SourceProvider {
    LocaleList getSource();
}
