package unnamed;

/**
 * A texture region cut into the nine pieces of a nine-patch (scale-9) image. grid is the centre
 * piece in the region's pixels (x, y = left and top borders, width, height = the stretched
 * middle), as RsSkinCatalog passes it; the borders around it keep their size and the centre row
 * and column stretch. NinePatchLayout reads the pieces, the whole region (frame) and the grid
 * (insets). For example a 46 x 46 region with grid (16, 16, 14, 14) gives 16 px left and top
 * borders, a 14 px middle and 16 px right and bottom borders.
 */
public final class NinePatchSprite {
    public final Cell frame;
    public final FloatRect insets;
    public final Cell topLeft;
    public final Cell topCenter;
    public final Cell topRight;
    public final Cell middleLeft;
    public final Cell middleCenter;
    public final Cell middleRight;
    public final Cell bottomLeft;
    public final Cell bottomCenter;
    public final Cell bottomRight;

    public NinePatchSprite(Cell region, FloatRect grid) {
        this.frame = region;
        this.insets = grid;
        FloatRect area = region.region;
        float left = area.getX();
        float top = area.getY();
        float[] xs = {0.0f, grid.getX(), grid.getX() + grid.getWidth(), area.getWidth()};
        float[] ys = {0.0f, grid.getY(), grid.getY() + grid.getHeight(), area.getHeight()};
        Cell[] pieces = new Cell[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                FloatRect piece = new FloatRect(left + xs[col], top + ys[row], Math.max(0.0f, xs[col + 1] - xs[col]), Math.max(0.0f, ys[row + 1] - ys[row]));
                pieces[row * 3 + col] = new Cell(region.texture, piece);
            }
        }
        this.topLeft = pieces[0];
        this.topCenter = pieces[1];
        this.topRight = pieces[2];
        this.middleLeft = pieces[3];
        this.middleCenter = pieces[4];
        this.middleRight = pieces[5];
        this.bottomLeft = pieces[6];
        this.bottomCenter = pieces[7];
        this.bottomRight = pieces[8];
    }
}
