/*
 * Horizontal progress bar made of a full-size track shape behind an inset fill shape. setProgress
 * clamps and stores a value from 0 to 100, then schedules validation. onActivate lays out both
 * shapes from the content size and the padding.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class SimpleProgressIndicator extends SizedControl {
    public float progress;
    public final BoundedShape track = new BoundedShape();
    public final BoundedShape fillBar = new BoundedShape();
    public float padding = 2.0f;

    public SimpleProgressIndicator() {
        BoundedShape boundedShape = this.track;
        boundedShape.setColor(16777215);
        boundedShape.setSize(4.0f, 4.0f);
        addChild(this.track);
        BoundedShape boundedShape2 = this.fillBar;
        boundedShape2.setColor(3796484);
        boundedShape2.setSize(4.0f, 4.0f);
        addChild(boundedShape2);
        // The default size is 200 by 4, with both shapes starting at 4 by 4.
        setSize(200.0f, 4.0f);
    }

    public final void setProgress(float percent) {
        // A NaN value is logged and ignored, so the previous progress value stays.
        if (Float.isNaN(percent)) {
            MpLoggerKt.severe("SimpleProgressIndicator.set-progress(), percent is Float.NaN");
            return;
        }
        if (percent < 0.0f) {
            percent = 0.0f;
        }
        // The value is clamped to the range 0 to 100; for example, -5 becomes 0 and 130 becomes
        // 100.
        this.progress = percent > 100.0f ? 100.0f : percent;
        scheduleValidation();
    }

    @Override
    public final void onActivate() {
        float p = this.progress / 100;
        this.track.setWidth(this.contentWidth);
        this.track.setHeight(this.contentHeight);
        this.fillBar.setX(this.padding);
        this.fillBar.setY(this.padding);
        // Fill width is the content width times the fraction, minus both paddings, with a floor of
        // 0. With width 200 at 50% this gives 100 - 4 = 96. At 1% it gives 2 - 4, which is clamped
        // to 0.
        this.fillBar.setWidth(Math.max(0.0f, (this.contentWidth * p) - (this.padding * 2.0f)));
        // Height is not clamped. With the default height 4 and padding 2, the fill height is 0.
        this.fillBar.setHeight(this.contentHeight - (this.padding * 2.0f));
    }
}
