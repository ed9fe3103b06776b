/*
 * Carries one event: a type string, a target, a consumed flag and a dispatched flag.
 * dispatchComplete marks the event dispatched and only then runs the doDispatchComplete hook,
 * which is empty here and can be overridden by subclasses to react after dispatch.
 */
package unnamed;

public class EventWrapper {
    private static final String ADDED = "added";
    public static final String CHANGE = "change";
    private static final String RENDER = "render";
    private static final String RESIZE = "resize";
    public static final EventWrapperCompanion Companion = new EventWrapperCompanion();
    private boolean myIsDispatched;
    private String type;
    private Object target;
    public boolean consumed;

    public EventWrapper(String type) {
        this.type = type;
    }

    /**
     * These return the private type names so code outside the class can read them; CHANGE is
     * public and needs no accessor.
     */
    public static final String access$getADDED$cp() {
        return ADDED;
    }

    public static final String access$getRENDER$cp() {
        return RENDER;
    }

    public static final String access$getRESIZE$cp() {
        return RESIZE;
    }

    public Object getTarget() {
        return this.target;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getMyIsDispatched() {
        return this.myIsDispatched;
    }

    public void setTarget(Object obj) {
        this.target = obj;
    }

    public final void setType(String str) {
        this.type = str;
    }

    public final void setMyIsDispatched(boolean z) {
        this.myIsDispatched = z;
    }

    public final void dispatchComplete() {
        setMyIsDispatched(true);
        doDispatchComplete();
    }

    public void doDispatchComplete() {
    }
}
