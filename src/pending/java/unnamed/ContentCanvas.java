package unnamed;

/**
 * A draw scope that can also draw the content it wraps (Compose's ContentDrawScope): a
 * draw-with-content callback draws its own marks before or after drawContent().
 */
public interface ContentCanvas extends DrawScope {
    void drawContent();
}
