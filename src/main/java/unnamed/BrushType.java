/*
 * Lists three constants, BRUSH_BACK, BRUSH_FRONT and SPONGE, which carry no data.
 */
package unnamed;

public enum BrushType {
    BRUSH_BACK,
    BRUSH_FRONT,
    SPONGE
}
