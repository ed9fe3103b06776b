/*
 * Wraps one fir branch display object. It holds the phase, speed and amplitude that its host Fir
 * advances on each tick, and it applies the resulting rotation to the sprite. A group sprite may
 * contain body, snow and garland children. The garland becomes a particle effect tied to the
 * host's ticker and monitor, and it follows the host's play state.
 */
package yo.lib.gl.effect.fir;

import java.util.Objects;

import unnamed.DisplayObject;
import unnamed.GroupActor;
import unnamed.DisplayUtil;
import unnamed.ParticleEffect;

public final class FirSpray {
    private float amplitude;
    private DisplayObject body;
    private ParticleEffect garland;
    private final Fir host;
    private float phase;
    private float speed;
    private DisplayObject sprite, snow;

    public FirSpray(Fir host, DisplayObject sprite, boolean snow) {
        host.getClass();
        sprite.getClass();

        this.host = host;
        this.sprite = sprite;
        this.speed = 1.0F;
        this.amplitude = 1.0F;
        // Only groups are searched for named parts. A plain sprite gets no snow or garland and
        // serves as its own body.
        if (sprite instanceof GroupActor) {
            GroupActor group = (GroupActor) sprite;
            DisplayObject body = group.getChildByNameOrNull("body");
            this.body = body;
            this.snow = group.getChildByNameOrNull("snow");
            DisplayObject snowObject = this.snow;
            if (Objects.nonNull(snowObject)) {
                snowObject.setVisible(snow);
            }

            GroupActor garlandGroup = (GroupActor) group.getChildByNameOrNull("garland");
            if (garlandGroup != null) {
                ParticleEffect effect = new ParticleEffect(garlandGroup, host.getTicker());
                effect.setTarget(host.getNewYearMonitor());
                // The garland's visibility starts from the host's current play state, which is
                // still false while the host's constructor runs.
                effect.setVisibleState(host.isPlay());
                this.garland = effect;
            }
        }

        // Outside the block, body refers to the field. A sprite without a body child is therefore
        // lit as a whole with the trunk colours.
        if (body == null) {
            body = sprite;
        }
    }


    public final void dispose() {
        if (Objects.nonNull(garland)) {
            garland.detach();
        }
        // Setting the garland to null makes later dispose, setPlay and updateLight calls skip it.
        garland = null;
    }

    public final float getAmplitude() {
        return amplitude;
    }

    public final float getPhase() {
        return phase;
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setAmplitude(float value) {
        amplitude = value;
    }

    public final void setPhase(float value) {
        phase = value;
    }

    public final void setPlay(boolean isPlay) {
        if (garland != null) {
            garland.setVisibleState(isPlay);
        }
    }

    public final void setRotation(float rotation) {
        // Degrees to radians
        double radians = rotation * Math.PI / 180.0;

        // For example, a rotation of 2 degrees becomes about 0.0349 radians.
        sprite.setRotation((float) radians);
    }

    public final void setSnowVisible(boolean value) {
        if (snow != null) {
            snow.setVisible(value);
        }
    }

    public final void setSpeed(float value) {
        speed = value;
    }

    public final void updateLight(float[] trunk, float[] wood, float[] garland, boolean isAdjustColorEnabled) {
        DisplayUtil.applyLight(this.body, trunk);
        DisplayUtil.applyLight(this.snow, wood);
        if (Objects.nonNull(this.garland)) {
            this.garland.view.setColorTransform(garland);
            this.garland.enabled=isAdjustColorEnabled;
            this.garland.updateVisibility();
        }
    }
}
