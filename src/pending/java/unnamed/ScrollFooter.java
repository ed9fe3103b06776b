package unnamed;

/**
 * Footer of a scrollable widget: one dot for every page of the scrolled container.
 */
public final class ScrollFooter extends SizedControl {
    public int pageCount;
    public final GroupActor dots = new GroupActor();

    public ScrollFooter() {
        addChild(this.dots);
    }

    @Override
    public final void onActivate() {
        if (getStage() == null) {
            return;
        }
        float scale = requireStage().getScaleProvider().getScale();
        float dotSize = 6.0f * scale;
        float gap = 6.0f * scale;
        GroupActor dots = this.dots;
        dots.removeChildren();
        int count = this.pageCount;
        float rowWidth = count * dotSize + Math.max(0, count - 1) * gap;
        float x = (this.contentWidth - rowWidth) / 2.0f;
        for (int i = 0; i < count; i++) {
            BoundedShape dot = new BoundedShape();
            dot.setColor(this.fillColor);
            dot.setSize(dotSize, dotSize);
            dot.setX(x);
            dot.setY(gap);
            dots.addChild(dot);
            x += dotSize + gap;
        }
        applySize(this.contentWidth, dotSize + 2.0f * gap, false);
    }
}
