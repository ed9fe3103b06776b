/*
 * A Script that adds a sprite to a container in onStartRequest, animates it in onTick and removes
 * it in onDispose. The in phase lasts fadeInDuration ms and scales from minScale to maxScale times
 * baseScale, slides from startX to endX and raises alpha. The sprite then holds for a random
 * delayMillis drawn from DELAY_RANGE. Over fadeOutDuration the out phase reverses scale, position
 * and alpha, then finish is called. mc must be set before the start, since getSprite throws while
 * it is null.
 */
package unnamed;

import rs.core.MpLoggerKt;

/**
 * Shows a sprite that grows and fades in, stays for a random delay, then shrinks and fades out.
 * Picks the man or woman sound set by gender.
 * */
public final class ReactionAnimation extends Script {

    public final GroupActor container;

    /**
     * Must be assigned before onStartRequest runs; getSprite throws otherwise.
     */
    public DisplayObject mc;

    public float delayMillis;

    /**
     * Width of the band that startX and endX come from, before a quarter of the sprite's width is
     * taken off each side.
     */
    public float centerX = 100.0F;

    public float startY;

    public float startX;

    public float endX;

    public float elapsed;

    public final float fadeInDuration = 3000.0F;

    public final float fadeOutDuration = 1000.0F;

    public float baseScale = 1.0F;

    public final float minScale = 0.75F;

    public final float maxScale = 1.0F;

    public boolean flipped;

    /**
     * 1 picks MAN_SOUNDS; any other value picks WOMAN_SOUNDS.
     */
    public int gender;

    public String[] sounds;

    /**
     * In milliseconds: the hold between the fade in and the fade out lasts between 2 s and 60 s.
     */
    public static final FloatRange DELAY_RANGE = new FloatRange(2000.0F, 60000.0F);

    public static final String[] MAN_SOUNDS = new String[]{"man_gasp-01", "man_gasp-02"};

    public static final String[] WOMAN_SOUNDS = new String[]{"woman_hmm-01", "woman_hmm-02", "woman_hmm-03", "woman_hmm-04"};

    public ReactionAnimation(final GroupActor container) {
        super();
        this.container = container;
    }

    public final DisplayObject getSprite() {
        final DisplayObject sprite = this.mc;
        if (sprite == null) {
            AppUtilsKt.throwUninitialized("mc");
            throw null;
        } else {
            return sprite;
        }
    }

    @Override
    public void onDispose() {
        // A disposed container is left alone, and a sprite with a different parent is only logged,
        // not removed.
        if (!this.container.isDisposed()) {
            if (this.getSprite().parent != this.container) {
                MpLoggerKt.severe("bad parent, mc.parent=" + this.getSprite().parent);
                return;
            }

            this.container.removeChild(this.getSprite());
        }
    }

    @Override
    public void onStartRequest() {
        this.sounds = this.gender == 1 ? MAN_SOUNDS : WOMAN_SOUNDS;
        this.elapsed = 0.0F;
        this.delayMillis = RandomPicks.pickInRange(DELAY_RANGE);
        final float scale = this.baseScale;
        this.getSprite().setScaleX(scale);
        // A negative x scale mirrors the sprite.
        if (this.flipped) {
            this.getSprite().setScaleX(-this.getSprite().getScaleX());
        }

        this.getSprite().setScaleY(scale);
        // Example: width 40 with centerX 100 gives an x range of 10 to 90; a sprite that is not
        // Sizable counts as width 0, giving 0 to 100.
        final float minX = (this.getSprite() instanceof Sizable ? ((Sizable) this.getSprite()).getWidth() : 0.0F) / 4.0F + 0.0F;
        final float maxX = this.centerX - (this.getSprite() instanceof Sizable ? ((Sizable) this.getSprite()).getWidth() : 0.0F) / 4.0F;
        final float startScale = this.baseScale * this.minScale;
        this.getSprite().setScaleX(startScale);
        this.getSprite().setScaleY(startScale);
        this.startX = RandomPicks.lerp(minX, maxX, Float.NaN);
        this.endX = RandomPicks.lerp(minX, maxX, Float.NaN);
        this.getSprite().setX(this.startX);
        this.getSprite().setY(this.startY);
        // Starts invisible and at minScale times baseScale, so the first tick begins the fade in
        // from there.
        this.getSprite().setAlpha(0.0F);
        this.container.addChild(this.getSprite());
    }

    @Override
    public void onTick(final long elapsedTime) {
        // elapsed accumulates tick times, and every phase below is measured from it.
        final float total = this.elapsed += (float) elapsedTime;
        final float fadeIn = this.fadeInDuration;
        final float sinceFadeIn = total - fadeIn;
        final float max = this.maxScale;
        final float min = this.minScale;
        if (sinceFadeIn < 0.0F) {
            // t runs from 0 to 1 over the fade in. Example: at 1500 ms, sinceFadeIn is -1500 and t
            // is 0.5, so scale is (0.25·0.5+0.75)·baseScale = 0.875·baseScale and alpha is 0.5.
            final float t = sinceFadeIn / fadeIn + 1.0F;
            final float scale = ((max - min) * t + min) * this.baseScale;
            this.getSprite().setScaleX(scale);
            this.getSprite().setScaleY(scale);
            final DisplayObject sprite = this.getSprite();
            final float fromX = this.startX;
            sprite.setX((this.endX - fromX) * t + fromX);
            this.getSprite().setAlpha(Math.min(1.0F, t));
            return;
        }

        final float sinceDelay = sinceFadeIn - this.delayMillis;
        // During the hold nothing changes, and the sprite stays at full size at endX.
        if (sinceDelay < 0.0F) {
            return;
        }

        final float fadeOut = this.fadeOutDuration;
        final float sinceFadeOut = sinceDelay - fadeOut;
        if (sinceFadeOut < 0.0F) {
            // Example: 500 ms into the fade out, t and remaining are both 0.5, giving
            // 0.875·baseScale and an x halfway back from endX to startX.
            final float t = sinceFadeOut / fadeOut + 1.0F;
            final float remaining = 1.0F - t;
            final float scale = ((max - min) * remaining + min) * this.baseScale;
            this.getSprite().setScaleX(scale);
            this.getSprite().setScaleY(scale);
            final DisplayObject sprite = this.getSprite();
            final float fromX = this.endX;
            sprite.setX((this.startX - fromX) * t + fromX);
            this.getSprite().setAlpha(Math.min(1.0F, remaining));
            return;
        }

        // Reached once fadeInDuration + delayMillis + fadeOutDuration ms have passed in total.
        this.finish();
    }
}
