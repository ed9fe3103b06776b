/*
 * Declares one method that supplies an IconPainter to callers.
 */
package unnamed;

public interface PainterProvider {
    IconPainter getPainter();
}
