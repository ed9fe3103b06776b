/*
 * Exposes one float of a display object as a readable and writable value: kind 0 is alpha, kind 1
 * is x, and any other kind is y. The getter and setter switch on the same kind, so a pair always
 * touches the same property.
 */
package unnamed;

public final class ViewFloatProperty extends FloatValue2 {
    public final int kind;
    public final DisplayObject view;

    public ViewFloatProperty(DisplayObject displayObject2, int i) {
        this.kind = i;
        this.view = displayObject2;
    }

    @Override
    public final Float getValue() {
        int i = this.kind;
        DisplayObject displayObject2 = this.view;
        switch (i) {
            case 0:
                return Float.valueOf(displayObject2.getAlpha());
            case 1:
                return Float.valueOf(displayObject2.getX());
            default:
                return Float.valueOf(displayObject2.getY());
        }
    }

    @Override
    public final void setValue(Float f) {
        int i = this.kind;
        // Unboxing happens before the switch, so a null value throws NullPointerException and
        // nothing is set.
        float floatValue = f.floatValue();
        DisplayObject displayObject2 = this.view;
        switch (i) {
            case 0:
                displayObject2.setAlpha(floatValue);
                return;
            case 1:
                displayObject2.setX(floatValue);
                return;
            default:
                displayObject2.setY(floatValue);
                return;
        }
    }
}
