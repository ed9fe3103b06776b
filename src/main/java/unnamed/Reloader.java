package unnamed;

/**
 * Something that can load its content again (TaskRunner kind 0).
 */
public interface Reloader {
    void reload();
}
