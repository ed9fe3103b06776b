/*
 * Single-method factory that builds a ResourceIds from an AndroidPixiRenderer.
 */
package unnamed;

public interface ObjectFactory {
    ResourceIds create(AndroidPixiRenderer androidPixiRenderer);
}
