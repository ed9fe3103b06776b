/*
 * Holds one immutable request to play a named animation: loop, queue and reverse flags, delay, mix
 * and time scale, and a forced flag. The mask constructor fills in defaults, the shorter
 * constructors delegate to it, and equals, hashCode and toString cover all eight fields.
 */
package unnamed;

public final class AnimationRequest {
    public final String name;
    public final boolean loop;
    public final boolean queue;
    public final boolean reverse;
    public final float delay;
    public final float mix;
    public final float timeScale;
    public final boolean forced;

    /**
     * Each set bit of i swaps its argument for a default before any field is stored: 2 makes loop
     * true, 4 clears queue, 8 clears reverse, 16 zeroes delay, 32 and 64 set mix and timeScale to
     * NaN, and 128 clears forced. For example, i = 48 keeps the flags but stores delay 0 and mix
     * NaN.
     */
    public AnimationRequest(String name, boolean loop, boolean queue, boolean reverse, float delay, float mix, float timeScale, boolean forced, int i) {
        loop = (i & 2) != 0 ? true : loop;
        queue = (i & 4) != 0 ? false : queue;
        reverse = (i & 8) != 0 ? false : reverse;
        delay = (i & 16) != 0 ? 0.0f : delay;
        mix = (i & 32) != 0 ? Float.NaN : mix;
        timeScale = (i & 64) != 0 ? Float.NaN : timeScale;
        forced = (i & 128) != 0 ? false : forced;
        // Throws NullPointerException for a null name, so name is never null and hashCode can call
        // it directly.
        name.getClass();
        this.name = name;
        this.loop = loop;
        this.queue = queue;
        this.reverse = reverse;
        this.delay = delay;
        this.mix = mix;
        this.timeScale = timeScale;
        this.forced = forced;
    }

    /**
     * The forms the Kotlin callers use (DogPart), with the defaults of the full constructor's mask:
     * not reversed, no delay, NaN mix and time scale (the controller's own), not forced.
     */
    public AnimationRequest(String name, boolean loop, boolean queue, boolean reverse, float delay, float mix) {
        this(name, loop, queue, reverse, delay, mix, Float.NaN, false, 0);
    }

    public AnimationRequest(String name, boolean loop, boolean queue) {
        this(name, loop, queue, false, 0.0f, Float.NaN, Float.NaN, false, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationRequest)) {
            return false;
        }
        AnimationRequest data = (AnimationRequest) obj;
        // Float.compare treats NaN as equal to NaN, so two requests that both leave mix or
        // timeScale at NaN are equal, while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.name, data.name) ||
            this.loop != data.loop ||
            this.queue != data.queue ||
            this.reverse != data.reverse ||
            Float.compare(this.delay, data.delay) != 0 ||
            Float.compare(this.mix, data.mix) != 0 ||
            Float.compare(this.timeScale, data.timeScale) != 0 ||
            this.forced != data.forced) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = (((this.name.hashCode() * 31 + Boolean.hashCode(this.loop)) * 31
                + Boolean.hashCode(this.queue)) * 31
                + Boolean.hashCode(this.reverse)) * 31;
        int delayHash = LangUtil.hashFloat(this.delay, hashCode, 31);
        int mixHash = LangUtil.hashFloat(this.mix, delayHash, 31);
        return LangUtil.hashFloat(this.timeScale, mixHash, 31) + Boolean.hashCode(this.forced);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text labels read AnimationData and isLoop, not the class and field names.
        sb.append("AnimationData(name=");
        sb.append(this.name);
        sb.append(", isLoop=");
        sb.append(this.loop);
        sb.append(", queue=");
        sb.append(this.queue);
        sb.append(", reverse=");
        sb.append(this.reverse);
        sb.append(", delay=");
        sb.append(this.delay);
        sb.append(", mix=");
        sb.append(this.mix);
        sb.append(", timeScale=");
        sb.append(this.timeScale);
        sb.append(", forced=");
        sb.append(this.forced);
        sb.append(')');
        return sb.toString();
    }
}
