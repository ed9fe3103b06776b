/*
 * Forwards events to a ParticleEffect according to a kind code. Kind 0 updates visibility; any
 * other kind restarts the particles unless the effect's style is 2 or 3.
 */
package unnamed;

public final class TickListener implements EventHandler5 {
    public final int kind;
    public final ParticleEffect owner;

    public TickListener(ParticleEffect owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onEvent(Object payloadObj) {
        switch (this.kind) {
            case 0:
                this.owner.updateVisibility();
                break;
            default: {
                ((Number) payloadObj).longValue();
                int style = this.owner.style;
                if (style != 3 && style != 2) {
                    // The start time is the current wall-clock time in milliseconds, because
                    // dividing by 1.0 and subtracting 0.0 leave it unchanged; the numeric payload
                    // is unboxed but not used.
                    double localTime = (double) System.currentTimeMillis() / 1.0 - 0.0;
                    boolean canUseTimeMillis = AnalyticsAsserts.debugLogged;
                    this.owner.startTime = (long) localTime;
                    this.owner.updateParticles();
                }
                break;
            }
        }
    }
}
