/*
 * Holds a rectangle's x, y, width and height as four property objects, each starting at 0 and
 * wired through FlagSetter2 with index 0 to 3. The getters read each property's stored value, and
 * the setters pass the boxed value with its reflected descriptor to setValue. assignFrom and
 * copyFrom copy all four values and then, if pending is set, clear it and dispatch this rect to
 * observers once. The geometry helpers compute edges, point containment, approximate equality and
 * scaled copies, each returning a new rect.
 */
package unnamed;

public class FloatRect {
    public final LazyImpl heightProperty;
    public final LazyImpl widthProperty;
    public final LazyImpl xProperty;
    public final LazyImpl yProperty;
    /**
     * The descriptors are indexed 0 x, 1 y, 2 width, 3 height. That matches the FlagSetter2
     * indices in the constructors and the index each getter and setter uses.
     */
    public static final DelegatedProperty[] $$delegatedProperties = {new ReflectedProperty(FloatRect.class, "x", "getX()F", 0), new ReflectedProperty(FloatRect.class, "y", "getY()F", 0), new ReflectedProperty(FloatRect.class, "width", "getWidth()F", 0), new ReflectedProperty(FloatRect.class, "height", "getHeight()F", 0)};
    /**
     * assignFrom and copyFrom read this flag and clear it; only when it was true do they notify
     * observers.
     */
    public boolean pending;
    public final Signal observers = new Signal(false);

    public FloatRect() {
        Float valueOf = Float.valueOf(0.0f);
        this.xProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 0)));
        this.yProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 1)));
        this.widthProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 2)));
        this.heightProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 3)));
    }

    /**
     * The copy gets fresh properties and its own observers and pending flag, then takes the
     * source's four values through the setters.
     */
    public FloatRect(FloatRect other) {
        Float valueOf = Float.valueOf(0.0f);
        this.xProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 0)));
        this.yProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 1)));
        this.widthProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 2)));
        this.heightProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 3)));
        setX(other.getX2());
        setY(other.getY2());
        setWidth(other.getWidth2());
        setHeight(other.getHeight2());
    }

    public FloatRect(float x, float y, float width, float height) {
        Float valueOf = Float.valueOf(0.0f);
        this.xProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 0)));
        this.yProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 1)));
        this.widthProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 2)));
        this.heightProperty = new LazyImpl(12, valueOf, new UnitCallbackAdapter(0, new FlagSetter2(this, 3)));
        setX(x);
        setY(y);
        setWidth(width);
        setHeight(height);
    }

    /**
     * All four values are set before any dispatch, so observers never see a half-copied rect. The
     * method does exactly what copyFrom does.
     */
    public final void assignFrom(FloatRect other) {
        setX(other.getX2());
        setY(other.getY2());
        setWidth(other.getWidth2());
        setHeight(other.getHeight2());
        if (!this.pending) {
            return;
        }
        this.pending = false;
        this.observers.dispatch(this);
    }

    public final void copyFrom(FloatRect other) {
        setX(other.getX2());
        setY(other.getY2());
        setWidth(other.getWidth2());
        setHeight(other.getHeight2());
        if (!this.pending) {
            return;
        }
        this.pending = false;
        this.observers.dispatch(this);
    }

    /**
     * x, y and width may each differ by up to 0.001 inclusive, while height must differ by
     * strictly less. A height gap of exactly 0.001 therefore fails where the same gap in x passes.
     */
    public final boolean approxEquals(FloatRect other) {
        if (Math.abs(getX2() - other.getX2()) > 0.001d || Math.abs(getY2() - other.getY2()) > 0.001d || Math.abs(getWidth2() - other.getWidth2()) > 0.001d) {
            return false;
        }
        return Math.abs(getHeight2() - other.getHeight2()) < 0.001d;
    }

    /**
     * The edges are inclusive. For example, the rect (0, 0, 10, 5) contains (10, 5) but not
     * (10.01, 5), and a rect with negative width contains no point.
     */
    public final boolean containsPoint(float x, float y) {
        if (getX2() <= x && getY2() <= y && x <= getX2() + getWidth2() && y <= getY2() + getHeight2()) {
            return true;
        }
        return false;
    }

    /**
     * The division works on a copy, so this rect is unchanged. (2, 4, 6, 8) divided by 2 gives (1,
     * 2, 3, 4); dividing by 0 gives infinities, or NaN for zero fields.
     */
    public final FloatRect divide(float value) {
        FloatRect floatRect = new FloatRect(this);
        floatRect.setX(floatRect.getX2() / value);
        floatRect.setY(floatRect.getY2() / value);
        floatRect.setWidth(floatRect.getWidth2() / value);
        floatRect.setHeight(floatRect.getHeight2() / value);
        return floatRect;
    }

    /** The rectangle's x, y, width and height under the getter names of its properties. */
    public final float getX() {
        return getX2();
    }

    public final float getY() {
        return getY2();
    }

    public final float getWidth() {
        return getWidth2();
    }

    public final float getHeight() {
        return getHeight2();
    }

    /**
     * The far edges are origin plus size. For example, y=3 and height=4 give a bottom of 7.
     */
    public final float getBottom() {
        return getY2() + getHeight2();
    }

    /**
     * The getters and setters ending in 2 are not final, unlike getX and the helpers, so a
     * subclass overriding them changes what every constructor, helper and toString reads and
     * writes.
     */
    public float getHeight2() {
        DelegatedProperty property = $$delegatedProperties[3];
        LazyImpl lazyImpl = this.heightProperty;
        return ((Number) lazyImpl.value).floatValue();
    }

    public final float getRight() {
        return getX2() + getWidth2();
    }

    public float getWidth2() {
        DelegatedProperty property = $$delegatedProperties[2];
        LazyImpl lazyImpl = this.widthProperty;
        return ((Number) lazyImpl.value).floatValue();
    }

    public float getX2() {
        DelegatedProperty property = $$delegatedProperties[0];
        LazyImpl lazyImpl = this.xProperty;
        return ((Number) lazyImpl.value).floatValue();
    }

    public float getY2() {
        DelegatedProperty property = $$delegatedProperties[1];
        LazyImpl lazyImpl = this.yProperty;
        return ((Number) lazyImpl.value).floatValue();
    }

    public void setHeight(float f) {
        DelegatedProperty property = $$delegatedProperties[3];
        Float valueOf = Float.valueOf(f);
        this.heightProperty.setValue(property, valueOf);
    }

    public void setWidth(float f) {
        DelegatedProperty property = $$delegatedProperties[2];
        Float valueOf = Float.valueOf(f);
        this.widthProperty.setValue(property, valueOf);
    }

    public void setX(float f) {
        DelegatedProperty property = $$delegatedProperties[0];
        Float valueOf = Float.valueOf(f);
        this.xProperty.setValue(property, valueOf);
    }

    public void setY(float f) {
        DelegatedProperty property = $$delegatedProperties[1];
        Float valueOf = Float.valueOf(f);
        this.yProperty.setValue(property, valueOf);
    }

    @Override
    public final String toString() {
        // The output reads like "x=1.0, y=2.0, width=3.0, height=4.0".
        float x2 = getX2();
        float y2 = getY2();
        float width2 = getWidth2();
        float height2 = getHeight2();
        StringBuilder sb = new StringBuilder("x=");
        sb.append(x2);
        sb.append(", y=");
        sb.append(y2);
        sb.append(", width=");
        sb.append(width2);
        sb.append(", height=");
        sb.append(height2);
        return sb.toString();
    }

    /** A scaled copy (multiply under the name its Kotlin users take). */
    public final FloatRect scaled(float value) {
        return multiply(value);
    }

    /**
     * The product is built on a copy: (1, 2, 3, 4) times 2 gives (2, 4, 6, 8). A negative factor
     * gives negative width and height, and containsPoint then rejects every point.
     */
    public final FloatRect multiply(float value) {
        FloatRect floatRect = new FloatRect(this);
        floatRect.setX(floatRect.getX2() * value);
        floatRect.setY(floatRect.getY2() * value);
        floatRect.setWidth(floatRect.getWidth2() * value);
        floatRect.setHeight(floatRect.getHeight2() * value);
        return floatRect;
    }
}
