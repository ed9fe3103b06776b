/*
 * Holds a color packed in a long as a TimedValue2 with no brush, deriving alpha from that long. A
 * value of 16L is rejected when the object is constructed. equals and hashCode depend only on the
 * value, and takeOrElse runs its fallback only when this equals the unspecified instance.
 */
package unnamed;

public final class ColorStyle implements TimedValue2 {
    public final long value;

    public ColorStyle(long j) {
        this.value = j;
        // 16L is the unspecified color
        if (!(j != 16L))  {
            // The value 16L makes construction throw here; any other long is accepted.
            ThrowHelpers.throwIllegalArgument("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override // unnamed.TimedValue2
    public final long getColor() {
        return this.value;
    }

    @Override // unnamed.TimedValue2
    public final Brush getBrush() {
        return null;
    }

    @Override // unnamed.TimedValue2
    public final float getAlpha() {
        // Alpha is not stored separately; it is derived each time from the packed color long.
        return LongFormatter.getAlpha(getColor());
    }

    @Override // unnamed.TimedValue2
    public final TimedValue2 merge(TimedValue2 timedValue2) {
        return Diagnostics.mergeDimension(this, timedValue2);
    }

    @Override // unnamed.TimedValue2
    public final TimedValue2 takeOrElse(NoArgAction action) {
        // equals matches only a ColorStyle with the same value; in every other case this is
        // returned and action is not invoked.
        if (!equals(UnspecifiedValue.instance)) {

            return this;
        }
        return (TimedValue2)action.invoke();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if(!(object instanceof ColorStyle)){return false;}
                else{
                    return this.value == ((ColorStyle) object).value;
                }
            }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal styles hash alike.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // The value is shown through LongFormatter, not as a plain decimal long.
        return "ColorStyle(value=" + LongFormatter.format(this.value) + ')';
    }
}
