/*
 * One class with three constructors that give the same loosely typed fields different roles. The
 * GroupActor constructor gathers "leaf" children into StarSprite entries with random angles and
 * drives them from a 25 ms timer. The Cell constructor splits a cell's rectangle into three
 * side-by-side cells. The StarPart constructor keeps the part for createStar, which builds
 * gift-star sprites.
 */
package unnamed;

import java.util.ArrayList;

public final class StarField {

    /**
     * Twelve packed 0xRRGGBB values.
     */
    public static final int[] STAR_COLORS = {
            0x11C4FF,
            0x84E1FF,
            0xFF7BB9,
            0xFFCCC7,
            0x73DC4A,
            0x9AEF79,
            0xFFA500,
            0xFFCA68,
            0xFEE558,
            0xFFF5C0,
            0xFFFFFF,
            0xDC6262
    };

    public Object root;
    public float scale;
    public Object stars;
    public float opacity;
    public final Object animator;
    public final Object flickerListener;

    public StarField(GroupActor group) {
        this.root = group;
        this.scale = 1.0f;
        // Ticks every 25 ms into flickerListener.
        this.animator = new RsTimer(25L, 0);
        this.flickerListener = new TaskEventHandler(this, 16);
        RsTimer timer = (RsTimer) this.animator;

        timer.tickSignal.add((EventHandler5) this.flickerListener);

        int size = group.getChildren().size();
        ArrayList list = new ArrayList();

        for (int i = 0; i < size; i++) {
            DisplayObject child = ((GroupActor) this.root).getChildAt(i);
            String childName = child.getName();

            if (childName == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                throw null;
            }

            // Only children whose name has "leaf" at index 0 are kept; a child with no name stops
            // construction through throwIllegalState.
            if (SerialNames.indexOf(childName, "leaf", 0, 6) == 0) {
                StarSprite leaf = new StarSprite();
                leaf.node = child;
                // The angle is r * 360 rounded, so an r in [0, 1) gives 0 to 360.
                leaf.angle = CollectionUtils2.roundToInt(RandomGenerator.PROVIDER.nextFloat2() * 360.0f);
                list.add(leaf);
            }
        }

        Object[] arr = list.toArray(new StarSprite[0]);
        this.stars = arr;
    }

    public Star createStar() {
        // Casts animator to StarPart, which only the StarPart constructor stores.
        StarPart starField = (StarPart) this.animator;
        StreetLife context = (StreetLife) starField.parent.host;
        SpriteTree tree = context.getActorsSpriteTree();
        GroupActor starSprite = tree.getSprite("GiftStar");
        starSprite.setColor(0xFFE868);

        // For r from nextFloat2 the factor is 0.4r + 0.3 and the speed is 0.1r + 0.4, so r in [0,
        // 1) gives 0.3 to 0.7 and 0.4 to 0.5. The factor is then multiplied by the part's scale.
        double randScale = RandomGenerator.PROVIDER.nextFloat2() * 0.4 + 0.3;
        float starScale = (float) (randScale * starField.getScale());

        starSprite.setScaleX(starScale);
        starSprite.setScaleY(starScale);

        Star star = new Star(this, starSprite);
        star.active = false;
        star.speed = (float) (RandomGenerator.PROVIDER.nextFloat2() * 0.1 + 0.4);

        return star;
    }

    public StarField(Cell cell, float cellWidth, float cellHeight) {
        this.opacity = cellWidth;
        Metrics metrics = cell.metrics;
        float scale = metrics.scale;

        // Widths are the cell sizes divided by metrics.scale; opacity holds the first width and
        // height holds the second.
        float width = cellWidth / scale;
        this.opacity = width;

        float height = cellHeight / scale;

        this.root = cell;
        FloatRect area = cell.rect;
        float left = area.getX2();
        float bottom = area.getY2();
        float areaWidth = area.getWidth2();
        float areaHeight = area.getHeight2();

        FloatRect areaA = new FloatRect(left, bottom, opacity, areaHeight);
        this.animator = new Cell(metrics, areaA);

        FloatRect areaB = new FloatRect(left + opacity, bottom, height, areaHeight);
        this.flickerListener = new Cell(metrics, areaB);

        // The third column takes what is left. For example, scale 2, cellWidth 40, cellHeight 20
        // and an area width of 100 give columns of 20, 10 and 70. Each column spans the full area
        // height.
        this.scale = areaWidth - (opacity + height);
        this.stars = new Cell(metrics, new FloatRect(left + opacity + height, bottom, this.scale, areaHeight));
    }

    public StarField(StarPart animator) {
        this.animator = animator;
        this.opacity = 1.0f;
        // 0.02 squared, about 0.0004.
        this.scale = (float) Math.pow(0.019999999552965164, 2);
        this.flickerListener = new ArrayList();
    }
}
