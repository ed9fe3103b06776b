/*
 * Describes an indication by a reverse flag, an amount and a long duration, and turns these into
 * objects for an EventChannel holder. lookup builds a StyledCardView from the holder and the first
 * two values, plus a QuadRenderer built around this factory. create only opens and closes an empty
 * replace group on the Composer and returns ListUtils.EMPTY. equals and hashCode both cover all
 * three fields.
 */
package unnamed;

import androidx.compose.runtime.Composer;


public final class EdgeEffectFactory implements SurfaceIndication {
    public final boolean reverse;
    public final float amount;
    public final long duration;

    public EdgeEffectFactory(boolean reverse, float amount, long duration) {
        this.reverse = reverse;
        this.amount = amount;
        this.duration = duration;
    }

    @Override
    public final ItemKey lookup(EventChannel holder) {
        // A new QuadRenderer is built on every call around this factory and passed as the card's
        // last argument.
        QuadRenderer styledSpannable = new QuadRenderer(this, 28);
        return new StyledCardView(holder, reverse, amount, styledSpannable);
    }

    @Override
    public final ModifierOwner create(EventChannel holder, Composer composer) {
        // The start and end calls pair up with one fixed key, so the Composer's group stays
        // balanced even though nothing is emitted inside it.
        composer.startReplaceGroup(1257603829);
        composer.endReplaceGroup();
        return ListUtils.EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof EdgeEffectFactory) {
            EdgeEffectFactory o = (EdgeEffectFactory) other;
            // amount is compared through FloatMath.isEqual and duration through
            // ColorOps.equalsColor, not with ==; hashCode has to stay consistent with these
            // comparisons.
            if (reverse == o.reverse
                    && FloatMath.isEqual(amount, o.amount)) {
                int colorMarker = LongFormatter.INIT_MARKER;
                return ColorOps.equalsColor(duration, o.duration);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int result = (reverse ? 1231 : 1237) * 31;
        result = LangUtil.hashFloat(amount, result, 961);
        int colorMarker = LongFormatter.INIT_MARKER;
        return Long.hashCode(duration) + result;
    }
}
