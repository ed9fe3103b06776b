/*
 * Interface that extends AppConfig and declares no members of its own.
 */
package unnamed;

public interface LandscapeOrganizerEvents extends AppConfig {}
