/*
 * Script that places a sprite at a random x on the stage, slides it vertically from startY to
 * endY, holds it for a random time, slides it back and finishes. onStartRequest resets the clock
 * and adds the sprite, onTick moves it, and onDispose removes it; sprite must be assigned before
 * start.
 */
package unnamed;

public final class SlideAnimation extends Script {
    public static final String[] TAGS = {"cat-01"};
    public final GroupActor stage;
    public final float outDuration;
    public final float inDuration = 100.0f;
    /**
     * Right bound for the random x in onStartRequest.
     */
    public float endX = 100.0f;
    public float startY;
    public float endY;
    public DisplayObject sprite;
    public float elapsed;
    /**
     * Hold time at endY, drawn again from TimeRanges.SLIDE_HOLD at each start.
     */
    public float startDelay;

    public SlideAnimation(GroupActor groupActor) {
        this.stage = groupActor;
        this.outDuration = 100.0f;
    }

    /**
     * Throws an uninitialized-property error until sprite is set.
     */
    public final DisplayObject getSprite() {
        DisplayObject displayObject = this.sprite;
        if (displayObject != null) {
            return displayObject;
        }
        Checks.throwUninitialized("mc");
        throw null;
    }

    @Override
    public final void onDispose() {
        // Skips removal once the stage is disposed.
        if (!this.stage.isDisposed()) {
            this.stage.removeChild(getSprite());
        }
    }

    @Override
    public final void onStartRequest() {
        this.elapsed = 0.0f;
        this.startDelay = ArrayUtil.randomValue(TimeRanges.SLIDE_HOLD);
        // Random horizontal position, keeping a quarter of the sprite width inside the bounds.
        float minX = (getSprite() instanceof Sizable ? ((Sizable) getSprite()).getWidth() : 0.0f) / 4.0f + 0.0f;
        float maxX = this.endX - (getSprite() instanceof Sizable ? ((Sizable) getSprite()).getWidth() : 0.0f) / 4.0f;
        getSprite().setX(ArrayUtil.randomBetween(minX, maxX, Float.NaN));
        getSprite().setY(this.startY);
        this.stage.addChild(getSprite());
    }

    // Slides in, stays for startDelay, then slides back out and finishes.
    @Override
    public final void onTick(long j) {
        // With inDuration and outDuration 100 and startDelay 500: elapsed 50 puts y halfway to
        // endY, 300 holds at endY, 650 is halfway back, and 700 or more finishes.
        float f = this.elapsed + j;
        this.elapsed = f;
        float f2 = f - this.inDuration;
        if (f2 < 0.0f) {
            DisplayObject sprite = getSprite();
            sprite.setY((this.endY - this.startY) * (f2 / this.inDuration + 1.0f) + this.startY);
            return;
        }
        float f3 = f2 - this.startDelay;
        if (f3 < 0.0f) {
            getSprite().setY(this.endY);
            return;
        }
        float f4 = f3 - this.outDuration;
        if (f4 < 0.0f) {
            DisplayObject sprite2 = getSprite();
            sprite2.setY((this.startY - this.endY) * (f4 / this.outDuration + 1.0f) + this.endY);
            return;
        }
        finish();
    }
}
