package unnamed;

import java.util.ArrayList;

/**
 * The ramp's (TownObject variant 0) car lights ticker, listening to its 40 ms timer: each tick
 * moves every light by its speed (its scale, negative for the other direction), and a light that
 * leaves the span the lights are spawned on (10 to 830, times the pixel ratio) comes back in at
 * the other end.
 */
public final class RemoveTownAction implements EventHandler5 {
    public final TownObject owner;
    public final int kind;

    public RemoveTownAction(TownObject owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object event) {
        ArrayList lights = (ArrayList) this.owner.data;
        if (lights == null) {
            return;
        }
        float pixelRatio = this.owner.getView().pixelRatio;
        float start = 10.0f * pixelRatio;
        float end = 830.0f * pixelRatio;
        for (int i = 0, n = lights.size(); i < n; i++) {
            AnimatedItem light = (AnimatedItem) lights.get(i);
            float x = light.getX() + light.scale;
            if (x > end) {
                x = start;
            } else if (x < start) {
                x = end;
            }
            light.setX(x);
        }
    }
}
