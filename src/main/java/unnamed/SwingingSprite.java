/*
 * An abstract landscape actor that ties one sound stream to a moving train. Each tick re-pans the
 * stream by the train's screen position and sets its volume from speed and how far the train is
 * past the screen edges. It may also restart the track sound once the train passes a marked x.
 * Subclasses supply the clip, gain, sound name and rate.
 */
package unnamed;

public abstract class SwingingSprite extends LandscapeActor3 {
    /**
     * NaN means no marked position is armed. prepareSound sets it and tick clears it after it
     * fires.
     */
    public float lastPendingX = Float.NaN;
    public final LazyValue soundRef;

    public SwingingSprite(TrainLocomotive train, LandscapeView2 extraHeight, DisplayObject clipLoader) {
        super(train, extraHeight, clipLoader);
        LandscapeView2 landscapeView2 = extraHeight;
        this.soundRef = new LazyValue(new MultiActionLambda2(11, landscapeView2, this));
    }

    public final void updatePanning() {
        TrainLocomotive train = this.train;
        float screenX = train.getScreenX();
        float f = this.landscapeView.scaledWidth;
        float f2 = 2.0f;
        float f3 = 1.0f;
        float panX = MathUtils.scaleThenShift(screenX, f, f2, 1.0f);
        LazyValue lazy = this.soundRef;
        SoundStream soundStream = (SoundStream) lazy.getValue();
        // clamp the pan into [-1, 1]
        float clampedPan = -1.0f < panX ? panX : -1.0f;
        // f3 starts at 1, so values at or above 1 stay 1. For example, 1.4 gives 1, -2.5 gives -1
        // and 0.3 passes through.
        if (1.0f > clampedPan) {
            f3 = clampedPan;
        }
        soundStream.setPan(f3);
        float origin = getSoundGain();
        float edge = this.landscapeView.pixelScale * 0.2f;
        // The three mapRange results are chained. Gain times the speed term becomes the upper end
        // for fade, and fade becomes the starting end of the final volume range past scaledWidth.
        float weight = AnalyticsHolder.mapRange(train.velocityX, 0.0f, edge, 0.0f, 1.0f) * origin;
        float x = train.getX();
        float fade = AnalyticsHolder.mapRange(x, 0.0f - train.totalLength, 0.0f, 0.0f, weight);
        float f4 = this.landscapeView.scaledWidth;
        float mapRange = AnalyticsHolder.mapRange(x, f4, train.totalLength + f4, fade, 0.0f);
        SoundStream kh1 = (SoundStream) lazy.getValue();
        kh1.setVolume2(mapRange);
    }

    @Override
    public final void doDispose() {
        // The superclass disposes first, and then the stream owned by this sprite is released.
        super.doDispose();
        ((SoundStream) this.soundRef.getValue()).dispose();
    }

    public abstract String getClipName();

    public abstract float getSoundGain();

    public abstract String getSoundName();

    public abstract float getSoundRate();

    @Override
    public void prepareSound() {
        if (RandomGenerator.PROVIDER.nextFloat2() < 0.2d) {
            // With a 0.2 chance, the screen's horizontal midpoint is marked, and tick fires the
            // track sound when the train crosses it.
            this.lastPendingX = this.landscapeView.scaledWidth / 2.0f;
        }
    }

    @Override
    public final void setPlayState(boolean z) {
        super.setPlayState(z);
        // Pan and volume are refreshed before the stream is unpaused, so it does not start with
        // stale values.
        if (z) {
            updatePanning();
        }
        SoundStream kh1 = (SoundStream) this.soundRef.getValue();
        kh1.setPaused(!z);
        if (z) {
            kh1.onPause();
        }
    }

    @Override
    public final void playSound() {
        String soundName = getSoundName();
        float soundRate = getSoundRate();
        TrainLocomotive trainLocomotive = this.train;
        trainLocomotive.setTrackSound(soundName, soundRate);
    }

    @Override
    public void tick(long deltaMs) {
        updatePanning();
        TrainLocomotive trainLocomotive = this.train;
        float x = trainLocomotive.getX();
        // Fires once, when the train has moved past the mark in its travel direction. For example,
        // with direction +1, mark 400 and x 410, the product is 10, which is greater than 0.
        // Resetting the mark to NaN stops it firing again.
        if (!Float.isNaN(this.lastPendingX) && (x - this.lastPendingX) * trainLocomotive.getDirectionSign() > 0.0f) {
            this.lastPendingX = Float.NaN;
            trainLocomotive.setTrackSound(getSoundName(), getSoundRate());
        }
        super.tick(deltaMs);
    }
}
