/*
 * Callback that, when invoked, sets one of two boolean flags on its TimedArenaComponent, chosen by
 * the index given at construction, and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class FlagSetter implements Callback2 {
    public final int flagIndex;

    public final TimedArenaComponent owner;

    public FlagSetter(TimedArenaComponent owner, int index) {
        this.flagIndex = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object ar) {
        int flagIndex = this.flagIndex;
        UnitValue unit = UnitValue.INSTANCE;
        TimedArenaComponent owner = this.owner;

        // Index 0 sets started; any other index, not just 1, sets visible. Each branch first casts
        // the argument to Script, so a non-Script argument throws ClassCastException and a null
        // one throws NullPointerException.
        switch (flagIndex) {
            case 0:
                ((Script) ar).getClass();
                owner.started = true;
                break;
            default:
                ((Script) ar).getClass();
                owner.visible = true;
                break;
        }

        return unit;
    }
}
