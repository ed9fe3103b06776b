/*
 * Keeps a column of switchable HUD parts (a clock, an egg hunt widget and a football sprite) built
 * from one screen model, and slides the whole column in or out. doInit fills the part list, and
 * start must follow it: start starts each part, subscribes the shared listener to its visibility
 * and adds only the parts visible at that moment as children. doDispose undoes this by
 * unsubscribing and disposing every part, clearing the list and cancelling any slide still
 * running.
 */
package unnamed;

import java.util.ArrayList;

public final class ChildrenController extends LayoutContainer {
    /**
     * Filled only by doInit, in the order clock, egg hunt, football; start and doDispose cast
     * every element to SwitchablePart.
     */
    public final ArrayList children;
    public final DobSlideController visibilityAnimator;
    public final HudScreenBase model;
    /**
     * One listener instance shared by all parts; start adds it to each part's visible value and
     * doDispose removes that same instance.
     */
    public final EventDispatcher2 childListener;

    public ChildrenController(HudScreenBase screen) {
        super(new ColumnLayout());
        this.model = screen;
        this.children = new ArrayList<>();
        this.visibilityAnimator = new DobSlideController(this);
        this.childListener = new EventDispatcher2(this, 19);
    }

    /**
     * Resets x to 0 and slides against the model's current screen, with mode 1 when z is true and
     * 2 when it is false.
     */
    public final void applyVisibility(boolean z) {
        LandscapeViewScreen screen = this.model.getScreen();
        setX(0.0f);
        DobSlideController animator = this.visibilityAnimator;
        animator.box = screen;
        animator.mode = z ? 1 : 2;
        animator.slide();
    }

    @Override
    public final void doDispose() {
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            // getClass() throws NullPointerException on a null element before the cast is reached.
            obj.getClass();
            SwitchablePart part = (SwitchablePart) obj;
            part.visible.removeListener(this.childListener);
            // A part disposed elsewhere still has its listener removed, but is not disposed a
            // second time.
            if (!part.isDisposed()) {
                part.dispose();
            }
        }
        arrayList.clear();
        DobSlideController revealController = this.visibilityAnimator;
        // Only a running slide holds a tween; it is cancelled, disposed and its reference cleared
        // before the base class disposes.
        if (revealController.isAnimating) {
            Tween animator = revealController.animator;
            if (animator != null) {
                animator.cancel();
            }
            Disposable resource = revealController.animator;
            if (resource != null) {
                resource.dispose();
            }
            revealController.animator = null;
        }
        super.doDispose();
    }

    @Override
    public final void doInit() {
        // If start ran before this, it would find an empty list and do nothing.
        ClockWidget clockWidget = new ClockWidget(this.model);
        ArrayList arrayList = this.children;
        arrayList.add(clockWidget);
        arrayList.add(new EggHuntWidget(this.model));
        arrayList.add(new FootballBallSprite(this.model));
    }

    public final void start() {
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj = arrayList.get(i);
            obj.getClass();
            SwitchablePart part = (SwitchablePart) obj;
            part.start();
            part.visible.addListener(this.childListener);
            // Parts that become visible later are handled through childListener rather than here.
            if (part.isVisibleState()) {
                addChild(part);
            }
        }
    }
}
