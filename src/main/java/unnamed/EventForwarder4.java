package unnamed;

public final class EventForwarder4 implements EventListener2 {
    public final int kind;
    public final DayChangeWatcher target;

    public EventForwarder4(DayChangeWatcher watcher, int kind) {
        this.kind = kind;
        this.target = watcher;
    }

    @Override
    public final void onEvent(Object o) {
        // Kind 0 expects a RsTimer payload and any other kind a TimeState. A payload of the
        // wrong type throws ClassCastException before the check runs.
        switch (this.kind){
        case 0:{
            RsTimer timer = (RsTimer) o;
            target.checkDayChange();
            break;
        }
        default:{
            TimeState timer = (TimeState) o;
            target.checkDayChange();
            break;
        }}
    }
}
