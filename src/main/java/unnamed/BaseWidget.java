/*
 * Abstract TextureHolder subclass that declares no members of its own.
 */
package unnamed;

public abstract class BaseWidget extends TextureHolder {
}
