package unnamed;

/**
 * The wind tile's view (WindIndicator type 3, built by ActionRunner4 kind 27): the direction arrow,
 * the speed, its unit and the compass direction. WindIndicator sets the texts, their visibility,
 * colours and the arrow's angle, then calls relayout(). It is a SizedControl because the inspector
 * panel sizes it and validates it (deactivate) before reading its size; validating runs relayout().
 * Layout: arrow, speed and unit in one row, centred
 * on the row's height, the direction text under the row; hidden parts take no room.
 */
public final class WindPanel extends SizedControl {
    public LabelActor speedText;
    public LabelActor unitText;
    public LabelActor directionText;
    public RotatingSprite arrow;
    /** Space between the parts of the row, in pixels. */
    public float gap = 4.0f;

    @Override
    public final void onActivate() {
        relayout();
    }

    public final void relayout() {
        DisplayObject[] row = new DisplayObject[]{this.arrow, this.speedText, this.unitText};
        float rowHeight = 0.0f;
        for (DisplayObject item : row) {
            if (item != null && item.isVisible()) {
                rowHeight = Math.max(rowHeight, sizeOf(item).components[1]);
            }
        }
        float x = 0.0f;
        for (DisplayObject item : row) {
            if (item == null || !item.isVisible()) {
                continue;
            }
            Vector2 size = sizeOf(item);
            item.setX(x);
            item.setY((float) Math.floor((rowHeight - size.components[1]) / 2.0f));
            x += size.components[0] + this.gap;
        }
        LabelActor direction = this.directionText;
        if (direction != null && direction.isVisible()) {
            direction.setX(0.0f);
            direction.setY(rowHeight);
        }
    }

    private static Vector2 sizeOf(DisplayObject item) {
        Vector2 size = new Vector2();
        SizeUtil.measure(item, size);
        return size;
    }
}
