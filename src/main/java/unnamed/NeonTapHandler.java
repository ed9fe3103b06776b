package unnamed;

import java.util.ArrayList;

/**
 * The tap on the downtown's neon sign (DowntownMcLevel's neon, through its MotionTracker): the
 * neon is switched off or on with the light switch's click, as a tap switches the other landscape
 * lights (ActionTask2 cases 7 to 9).
 */
public final class NeonTapHandler extends AngleMath {
    public final DowntownMcLevel level;

    public NeonTapHandler(DowntownMcLevel level) {
        this.level = level;
    }

    @Override
    public final void handle(TouchEvent touchEvent) {
        LandscapeView2 view = this.level.getView();
        SoundEffect2 soundEffects = view.getContext().soundEffects;
        if (soundEffects != null) {
            soundEffects.play("core/light_switch_1", 0.1F, 0.0F, 0);
        }
        ArrayList neons = this.level.neons;
        for (int i = 0; i < neons.size(); i++) {
            DisplayObject neon = (DisplayObject) neons.get(i);
            neon.setVisible(!neon.isVisible());
        }
    }
}
