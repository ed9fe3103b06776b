package unnamed;

/**
 * The keyboard-focus mark of a forecast panel: a thin strip (timeTop) that the panel lays along
 * the bottom of its content, totalHeight high, shown while the panel has the focus and the focus
 * is visible; the panel gives it the theme's focus colour.
 */
public final class TopBar extends GroupActor {
    public final SizedControl contentParent;
    public BoundedShape timeTop;
    public float totalHeight;

    public TopBar(SizedControl contentParent) {
        this.contentParent = contentParent;
        setName("topBar");
        // 4 units high at the stage's scale (the panel is on the stage when it makes the bar).
        this.totalHeight = 4.0F * contentParent.requireStage().getScaleProvider().getScale();
        BoundedShape strip = new BoundedShape();
        strip.setSize(contentParent.contentWidth, this.totalHeight);
        this.timeTop = strip;
        addChild(strip);
    }
}
