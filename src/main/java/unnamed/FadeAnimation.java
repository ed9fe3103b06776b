/*
 * Maps a time to an alpha from a fade-in ramp and an optional fade-out phase.
 */
package unnamed;

public final class FadeAnimation {
    public long fadeOutStart;
    public int fadeInDuration;
    public long startTime;
    public long stopTime;
    public float endAlpha;
    public float minAlpha;
    public float startAlpha;
    public int holdDuration;
    public int fadeOutDuration;
    public final float getAlphaAt(long time) {

        float f = 1.0F;
        long j = fadeOutStart;
        float alpha = 0.0F;
        // Before startTime the alpha is 0; a negative fadeOutStart turns the fade-out branch off.
        if(time >= startTime) {
            if(j >= 0L && time >= j) {
                float fraction = (float)(time - j) / (float)fadeOutDuration;
                fraction = RangeUtils.clamp(fraction, 0.0f, f);
                // Runs from 1 - minAlpha at fraction 0 up to 1 at fraction 1; for example,
                // minAlpha 0.4 gives 0.6 and then 1.0.
                return minAlpha * fraction + (f - minAlpha);
            }
            float fraction = (float)(time - startTime) / (float)fadeInDuration;
            fraction = RangeUtils.clamp(fraction, 0.0f, f);
            // The fade-in only rises to 0.5, so halfway through fadeInDuration it is 0.25.
            return alpha + 0.5F * fraction;
        }
        return alpha;
    }
}
