/*
 * Lays out a horizontal row of crumbCount crumb views when the control is activated. The crumbs
 * list holds the crumbCount - 1 plain crumbs built from crumbStyle, and selectedCrumb fills the
 * slot at selectedIndex. onActivate first trims or grows that list to the needed count, then
 * places every crumb at a 16 dp pitch centered on contentWidth, and finally sizes and fades the
 * control. Nothing happens until crumbStyle is set. With fewer than two crumbs, or with
 * selectedIndex not below crumbCount, the layout steps are skipped.
 */
package unnamed;

import java.util.ArrayList;

public final class CrumbBar extends SizedControl {
    public Cell crumbStyle;
    public int crumbCount;
    public int selectedIndex;
    public ScalableDisplayObject selectedCrumb;
    public final ArrayList crumbs = new ArrayList();
    public final String name = "CrumbBar";

    @Override
    public final void onActivate() {
        // Stage scale that converts the dp constants below to pixels.
        float scale = requireStage().getMetrics().getScale();
        if (this.crumbStyle != null) {
            ArrayList crumbList = this.crumbs;
            int size = crumbList.size();
            int count = this.crumbCount;
            if (count != 0) {
                int lastIndex = count - 1;
                if (lastIndex < crumbList.size()) {
                    // When the list holds more than crumbCount - 1 crumbs, removes and detaches
                    // them from the end until exactly crumbCount - 1 remain. With crumbCount 1
                    // this removes every plain crumb.
                    while (size > this.crumbCount - 1) {
                        Object removed = crumbList.remove(size - 1);
                        removed.getClass();
                        ScalableDisplayObject removedCrumb = (ScalableDisplayObject) removed;
                        size--;
                        removeChild(removedCrumb);
                    }
                }
                int total = this.crumbCount;
                if (total > 1) {
                    int needed = total - 1;
                    if (needed > size) {
                        // Adds new crumbs from crumbStyle, each also added as a child, until the
                        // list holds crumbCount - 1.
                        while (size < this.crumbCount - 1) {
                            ScalableDisplayObject newCrumb = new ScalableDisplayObject(this.crumbStyle, false);
                            crumbList.add(newCrumb);
                            addChild(newCrumb);
                            size++;
                        }
                    }
                    if (this.selectedIndex < this.crumbCount) {
                        ScalableDisplayObject selected = this.selectedCrumb;
                        if (selected == null) {
                            AppUtilsKt.throwUninitialized("selectedCrumb");
                            throw null;
                        }
                        // selectedCrumb is added only when it has no parent, so activating again
                        // does not add it twice.
                        if (selected.parent == null) {
                            addChild(selected);
                        }
                        float spacingDp = 16;
                        float spacing = spacingDp * scale;
                        float topDp = 4;
                        float top = scale * topDp;
                        int nextCrumb = 0;
                        // With selectedIndex in 0..crumbCount-1, the loop uses the selected crumb
                        // once and takes the plain crumbs in list order for the other indexes,
                        // consuming exactly crumbCount - 1 of them.
                        for (int index = 0; index < this.crumbCount; index++) {
                            ScalableDisplayObject crumb;
                            if (this.selectedIndex == index) {
                                crumb = this.selectedCrumb;
                                if (crumb == null) {
                                    AppUtilsKt.throwUninitialized("selectedCrumb");
                                    throw null;
                                }
                            } else {
                                Object item = crumbList.get(nextCrumb);
                                item.getClass();
                                crumb = (ScalableDisplayObject) item;
                                nextCrumb++;
                            }
                            double center = this.contentWidth / 2.0f;
                            // The crumb's center sits (index - count/2 + 0.5) pitches from the
                            // middle. For example, with count 3, index 0 lands one pitch left of
                            // center, index 1 on center and index 2 one pitch right. Floor snaps
                            // the result to whole pixels.
                            crumb.setX((float) Math.floor(((index - this.crumbCount / 2.0d) + 0.5d) * spacing + center - (crumb.getWidth() / 2.0f)));
                            crumb.setY((float) Math.floor(top - (crumb.getHeight() / 2.0f)));
                        }
                        ScalableDisplayObject selectedAfter = this.selectedCrumb;
                        if (selectedAfter == null) {
                            AppUtilsKt.throwUninitialized("selectedCrumb");
                            throw null;
                        }
                        // Height fits the selected crumb centered on that 4 dp line, plus 2 px.
                        applySize(this.contentWidth, selectedAfter.getHeight() + top + 2.0f, false);
                        // Drawn at half opacity while the world is disabled.
                        setAlpha(isWorldEnabled() ? 1.0F : 0.5F);
                    }
                }
            }
        }
    }

    @Override
    public final String getStyleName() {
        return this.name;
    }
}
