/*
 * A filter with an on/off switch and a per-item test on ImageSize values.
 */
package unnamed;

public interface ItemFilter2 {
    boolean isActive();

    boolean matches(ImageSize item);
}
