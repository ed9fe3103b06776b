/*
 * Time-stamped node holding a long value; at() copies that value into a new node for another time.
 */
package unnamed;

public final class MutableLongValue extends TimedNode {
    public long value;

    @Override
    public final void setNext(TimedNode k) {
        // Null check; the cast then requires a MutableLongValue.
        k.getClass();
        this.value = ((MutableLongValue) k).value;
    }

    @Override
    public final TimedNode at(long time) {
        return new MutableLongValue(time, this.value);
    }

    public MutableLongValue(long time, long l) {
        super(time);
        this.value = l;
    }
}
