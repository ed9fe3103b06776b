/*
 * A PoseScene whose callbacks emit named pose events. In mode 0, idle sends either "idle_left" or
 * "idle_right", chosen by a random boolean. In any other mode, idle sends "idle" and sometimes
 * follows it with the three "fatality" events. Start and finish send "start" and "end" in every
 * mode.
 */
package unnamed;

import yo.lib.mp.gl.landscape.arena.ArenaActor;

import java.util.Locale;

public final class IdleStateAnimation extends PoseScene {
    public final int mode;

    public IdleStateAnimation(ArenaActor character, String str, int i, int mode) {
        super(character, str, i);
        this.mode = mode;
    }

    @Override
    public final void onFinishQueued() {
        super.onFinishQueued();
        switch (this.mode) {
            case 0:
                sendPoseEvent("end");
                return;
            default:
                sendPoseEvent("end");
                return;
        }
    }

    @Override
    public final void onIdle() {
        switch (this.mode) {
            case 0:
                int i;
                if (RandomGenerator.PROVIDER.nextBoolean2()) {
                    i = 1;
                } else {
                    i = 2;
                }
                // i is only ever 1 or 2, so "UNDEFINED" is never chosen. Locale.ROOT keeps the
                // lowercase result "left" or "right" independent of the device locale.
                String side = (i != 1 ? i != 2 ? "UNDEFINED" : "RIGHT" : "LEFT").toLowerCase(Locale.ROOT);
                sendPoseEvent("idle_".concat(side));
                return;
            default:
                sendPoseEvent("idle");
                // When nextFloat2 returns below 0.5, the fatality start, idle and end events
                // follow in that order.
                if (RandomGenerator.PROVIDER.nextFloat2() < 0.5f) {
                    sendPoseEvent("fatality/start");
                    sendPoseEvent("fatality/idle");
                    sendPoseEvent("fatality/end");
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartRequest() {
        switch (this.mode) {
            case 0:
                sendPoseEvent("start");
                return;
            default:
                sendPoseEvent("start");
                return;
        }
    }
}
