package unnamed;

/**
 * A finished task's result value (target), kept on the task until its finish handler reads it;
 * kind tells which task's result it is (19: the app update info).
 */
public final class ResultHolder {
    public final Object target;
    public final int kind;

    /** A value that a flow collector sets on the holder it was handed (SwitchingFlowCollector). */
    public Object value;

    public ResultHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * A holder of target, of kind (a boxed int; null for 0) and of value; InputStreamSource keeps
     * one with all three null (emptyState).
     */
    public ResultHolder(Object target, Object kind, Object value) {
        this.target = target;
        this.kind = kind == null ? 0 : ((Integer) kind).intValue();
        this.value = value;
    }

    /** The result value (target). */
    public final Object getValue() {
        return this.target;
    }
}
