/*
 * Marker interface that adds nothing to AppConfig except a distinct type to implement.
 */
package unnamed;

public interface ContentPlugin extends AppConfig {

}
