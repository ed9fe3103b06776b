/*
 * Sizes this control to the content size of one LabeledButton child. The constructor attaches the
 * child, subscribes an observer to its size signal and schedules validation. onActivate then
 * deactivates the child, moves it to its pivot and applies its content size, or 20 by 20 when
 * there is no child.
 */
package unnamed;

public final class ChildFitter extends SizedControl {
    public boolean isFitting;
    public LabeledButton child;

    public ChildFitter(LabeledButton newChild) {
        final int i = 14;
        TaskEventHandler observer = new TaskEventHandler(this, i);
        SizedControl previous = child;
        if (previous == newChild) {
            return;
        }
        if (previous != null) {
            previous.sizeSignal.addListener(observer);
            removeChild(previous);
        }
        child = newChild;
        addChild(newChild);
        // Listen for changes in content size
        newChild.sizeSignal.addListener(observer);
        scheduleValidation();
    }

    @Override
    public final void onActivate() {
        // The flag is true only while applySize runs, so code reached from that call can read it.
        isFitting = true;
        LabeledButton c = child;
        float width;
        float height;
        if (c != null) {
            c.deactivate();
            width = c.contentWidth;
            height = c.contentHeight;
            c.setX(c.getPivotX());
            c.setY(c.getPivotY());
        } else {
            width = 20.0F;
            height = 20.0F;
        }
        applySize(width, height, false);
        isFitting = false;
    }
}
