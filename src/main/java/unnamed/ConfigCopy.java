/*
 * A VectorPath subtype that can be built empty or from another VectorPath.
 */
package unnamed;

public final class ConfigCopy extends VectorPath {
    public ConfigCopy(VectorPath vectorPath) {
        super(vectorPath);
    }

    public ConfigCopy() {
    }
}
