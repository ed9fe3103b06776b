/*
 * Reads and writes one float property picked by kind: 0 for alpha, 1 for x, 2 for y of a
 * DisplayObject, and any other kind for the white alpha of a SkyModel. get returns the value
 * boxed, and set accepts any Number, converting it with floatValue.
 */
package unnamed;

public final class ViewPropertyAccessor2 extends ObjectProperty {
    public final int kind;

    public ViewPropertyAccessor2(String name, int kind) {
        super(name);
        this.kind = kind;
    }

    @Override
    public final Object get(Object thisRef) {
        switch (kind) {
            case 0:
                ((DisplayObject) thisRef).getClass();
                // getClass() throws NullPointerException on a null target before the read.
                return ((DisplayObject) thisRef).getAlpha();
            case 1:
                ((DisplayObject) thisRef).getClass();
                return ((DisplayObject) thisRef).getX();
            case 2:
                ((DisplayObject) thisRef).getClass();
                return ((DisplayObject) thisRef).getY();
            default:
                ((SkyModel) thisRef).getClass();
                return ((SkyModel) thisRef).getWhiteAlpha();
        }
    }

    @Override
    public final void set(Object thisRef, Object object) {
        switch (kind) {
            case 0:
                ((DisplayObject) thisRef).getClass();
                // A value that is not a Number fails this cast with ClassCastException.
                Number number = (Number) object;
                ((DisplayObject) thisRef).setAlpha(number.floatValue());
                return;
            case 1:
                ((DisplayObject) thisRef).getClass();
                Number number2 = (Number) object;
                ((DisplayObject) thisRef).setX(number2.floatValue());
                return;
            case 2:
                ((DisplayObject) thisRef).getClass();
                Number number3 = (Number) object;
                ((DisplayObject) thisRef).setY(number3.floatValue());
                return;
            default:
                ((SkyModel) thisRef).getClass();
                // The white alpha is written through its delegate, together with
                // SkyModel.PROPERTIES[1].
                Number number4 = (Number) object;
                ((SkyModel) thisRef).whiteAlpha.setValue(SkyModel.PROPERTIES[1], number4.floatValue());
                return;
        }
    }
}
