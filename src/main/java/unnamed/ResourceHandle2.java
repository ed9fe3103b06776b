/*
 * A single close operation for releasing a held resource.
 */
package unnamed;

public interface ResourceHandle2 {
    void close();
}
