/*
 * Forwards Spine track events to a SkiScript. Every event plays a sound chosen by its type and
 * name, and any kind other than 0 also picks a new random animation when the event type is 3.
 */
package unnamed;

import rs.lib.mp.spine.TrackEvent;

public final class TrackEventForwarder implements ScopeInitializer {
    public final int kind;
    public final SkiScript owner;

    public TrackEventForwarder(SkiScript owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // unnamed.ScopeInitializer
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TrackEvent trackEvent = (TrackEvent) obj;
                SkiScript skiScript = this.owner;
                skiScript.playEventSound(trackEvent.getType(), trackEvent.getName());
                return UnitValue.INSTANCE;
            default:
                TrackEvent trackEvent2 = (TrackEvent) obj;
                SkiScript skiScript2 = this.owner;
                skiScript2.playEventSound(trackEvent2.getType(), trackEvent2.getName());
                // Only type 3 re-picks the animation, and it does so after the sound has been
                // played; other types behave exactly as in kind 0.
                if (trackEvent2.getType() == 3) {
                    skiScript2.pickRandomAnimation();
                }
                return UnitValue.INSTANCE;
        }
    }
}
