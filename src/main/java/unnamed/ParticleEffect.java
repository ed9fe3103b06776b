/*
 * Drives a twinkling overlay on a GroupActor: each child of the view becomes a Particle whose
 * alpha follows a triangle wave over period, tinted from a palette or a fixed value depending on
 * style. Whether it is shown comes from enabled, paused and the target controller's
 * garlandsVisible; turning on stamps the start time and refreshes the particles. While shown,
 * visible and in style 1 or 4, the hide listener stays on the timing state's onTick event. The two
 * TickListeners, made with codes 0 and 1, tie the effect to the target's garland events and to
 * that tick event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import rs.core.MpLoggerKt;

public final class ParticleEffect {

    public final GroupActor view;
    public final TimingState listenerOwner;
    public boolean showing;
    public boolean enabled;
    public SeasonalDecorController currentTarget;
    public boolean listening;
    public float period;
    public long startTime;
    public boolean visible;
    public boolean paused;
    public ArrayList particles;
    public float speed;
    public float scale;
    public float threshold;
    public float alpha;
    public int style;
    public final TickListener hideListener;
    public final TickListener showListener;

    /**
     * Six entries, indexed at random for styles 1 and 3.
     */
    public static final int[] palette =
            new int[]{ 16777215, 16774656, 37375, 4390753, 16753698, 16725044 };

    public ParticleEffect(GroupActor view, TimingState destination) {
        Objects.requireNonNull(destination);
        this.view = view;
        this.listenerOwner = destination;
        // Defaults: period 3500, speed 1, scale 1, threshold 0.5, alpha 0.6 and style 1; the view
        // starts hidden and non-interactive until updateVisibility shows it.
        this.period = 3500.0F;
        this.speed = 1.0F;
        this.scale = 1.0F;
        this.threshold = 0.5F;
        this.alpha = 0.6F;
        this.style = 1;
        view.setVisible(false);
        view.setInteractive(false);
        // The listeners are created once and kept, so the same instances can later be removed from
        // the event lists.
        this.showListener = new TickListener(this, 0);
        this.hideListener = new TickListener(this, 1);

    }

    public final void setTarget(SeasonalDecorController value) {
        if (this.currentTarget != null) {
            this.currentTarget.garlandEvents.remove(this.showListener);
            return;
        }

        this.currentTarget = value;
        if (value != null) {
            if (value.garlandEvents != null) {
                value.garlandEvents.add(this.showListener);
            }
        }

        this.updateVisibility();
    }

    public final void detach() {
        this.setTarget((SeasonalDecorController)null);
        this.listenerOwner.onTick.remove(this.hideListener);
    }

    public final void setVisibleState(boolean value) {
        // A repeated value returns early, so listening is recomputed only on a change.
        if (this.visible == value) {
            return;
        }

        this.visible = value;
        this.updateListening();
    }

    public final void updateListening() {
        boolean shouldListen = false;
        // Only styles 1 and 4 ever subscribe, and only while both showing and visible.
        if (this.showing && this.visible && (this.style == 1 || this.style == 4)) {
            shouldListen = true;
        }

        // Adding or removing happens only when the wanted state differs from the current one, so
        // this method never adds the listener twice.
        if (this.listening != shouldListen) {
            this.listening = shouldListen;

            if(shouldListen) {
                this.listenerOwner.onTick.add(this.hideListener);
            } else {
                this.listenerOwner.onTick.remove(this.hideListener);
            }
        }
    }

    public final void updateVisibility() {
        SeasonalDecorController target = this.currentTarget;
        // A missing target ends in illegalState, so a target must be stored first.
        if (target == null) {
            ThrowHelpers.illegalState("Required value was null.");
        } else {
            // For example, enabled true, garlandsVisible true and paused false show the view;
            // flipping any one of them hides it.
            boolean shown = this.enabled && target.garlandsVisible && !this.paused;
            if (this.showing == shown) {
                return;
            }
            this.showing = shown;

            this.view.setVisible(shown);
            if (shown) {
                // The start time is the current wall-clock milliseconds; dividing by 1 and
                // subtracting 0 leave it unchanged.
                this.startTime = (long) ((double) System.currentTimeMillis() / 1.0 - 0.0);
                this.updateParticles();
            }

            this.updateListening();
        }
    }

    public final void updateParticles() {
        // Styles 2 and 3 clear startTime, which makes every particle's wave 1 below.
        if (this.style == 3 || this.style == 2) {
            this.startTime = 0L;
        }

        ArrayList particles = this.particles;
        // Particles are built only on the first call; children added to the view afterwards are
        // never picked up.
        if (particles == null) {
            particles = new ArrayList<>();
            int count = this.view.getChildren().size();

            for (int index = 0; index < count; index++) {
                DisplayObject object = this.view.getChildAt(index);

                // Every child must be a GroupActor, or the cast throws.
                GroupActor child = (GroupActor) object;
                child.setVisible(true);
                // The random draw is scaled by 6 and floored to pick one of the six palette
                // entries.
                int paletteIndex = (int) (float) Math.floor(RandomGenerator.PROVIDER.nextFloat2() * 6.0F);
                int style = this.style;
                int color;
                // Styles 1 and 3 take a palette entry; 2 and 4 take the single fixed value, and
                // any other style gets it too after a severe log.
                if (style != 1 && style != 3) {
                    color = 16777215;
                    if (style != 4 && style != 2) {
                        MpLoggerKt.severe("unexpected style value, style=" + style);
                    }
                } else {
                    color = palette[paletteIndex];
                }

                Particle particle = new Particle(this, child, color);
                float scale = this.scale;
                child.setScaleX(scale);
                child.setScaleY(scale);
                child.setVisible(true);
                particles.add(particle);
            }

            this.particles = particles;
        }

        int count = particles.size();

        for (int i = 0; i < count; ++i) {
            Particle particle = (Particle) particles.get(i);
            DisplayObject display = particle.display;
            ParticleEffect owner = particle.owner;
            // progress grows by speed on each call; a NaN progress or one reaching 1 is reset to 0
            // and the alpha recomputed. With speed 1, 0 becomes 1, so a progress of 0 leads to a
            // recompute on every call.
            if (Float.isNaN(particle.progress) || !((particle.progress += owner.speed) < 1.0F)) {
                float alpha = 0.0F;
                particle.progress = 0.0F;
                // wave = |frac(startTime / period + phase) × 2 − 1|, a triangle between 0 and 1;
                // for example, fraction 0.25 gives 0.5 and fraction 0 gives 1.
                float wave = (float) Math.abs(((double) owner.startTime / owner.period + particle.phase) % 1.0 * 2.0 - 1.0);
                if (owner.startTime == 0L) {
                    wave = 1.0F;
                }

                float threshold = owner.threshold;
                // A wave below the threshold gives alpha 0; above it the range maps linearly onto
                // 0 to 1, so with threshold 0.5 a wave of 0.75 gives alpha 0.5.
                if (!(wave < threshold)) {
                    alpha = (wave - threshold) * 1.0F / (1.0F - threshold);
                }

                // The alpha and color go into the display's color transform, which is then
                // applied.
                Constants2.setColorRgb(display.requestColorTransform(), alpha, particle.color);
                display.applyColorTransform();
            }
        }
    }
}
