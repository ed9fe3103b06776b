/*
 * Two-argument Compose content callback that renders one lazy-layout item through
 * LazyItemProvider.renderItem with a fixed key and argument. The constructor used sets the mode:
 * the (int, provider, Object) form gives mode 1, which follows the composer's skip logic, while
 * the other form gives mode 0, which always renders.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ItemContentLambda implements BinaryFunction {
    public final Object arg;
    public final LazyItemProvider content;
    public final int mode;
    public final int key;

    public ItemContentLambda(int containerId, LazyItemProvider itemProvider, Object fragmentSupport) {
        this.mode = 1;
        this.content = itemProvider;
        this.key = containerId;
        this.arg = fragmentSupport;
    }

    /**
     * flags is accepted but not stored.
     */
    public ItemContentLambda(LazyItemProvider itemProvider, int containerId, Object fragmentSupport, int flags) {
        this.mode = 0;
        this.content = itemProvider;
        this.key = containerId;
        this.arg = fragmentSupport;
    }

    @Override  // unnamed.BinaryFunction
    public Object invoke(Object composerObject, Object flagsObject) {
        switch(this.mode) {
            case 0: {
                Composer composer = (Composer)composerObject;
                Integer changed = (Integer)flagsObject;
                UnitValue unit = UnitValue.INSTANCE;
                changed.getClass();
                // The incoming changed value is only null-checked, and the item is rendered with
                // updateChangedFlags(1) every time.
                this.content.renderItem(this.key, this.arg, composer, EasingBase.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer)composerObject;
                int changed = (Integer)flagsObject;
                UnitValue unit = UnitValue.INSTANCE;
                Composer composerCore = composer;
                // Example: changed = 2 makes (changed & 3) != 2 false, so rendering depends on the
                // composer alone; if it declines, the whole group is skipped.
                if(composerCore.shouldExecute((changed & 3) != 2, changed & 1)) {
                    this.content.renderItem(this.key, this.arg, composerCore, 0);
                }
                else {
                    composerCore.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
