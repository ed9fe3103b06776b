package unnamed;

/**
 * A finished task's result value (target), kept on the task until its finish handler reads it;
 * kind tells which task's result it is (19: the app update info).
 */
public final class ResultHolder {
    public final Object target;
    public final int kind;

    public ResultHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The result value (target). */
    public final Object getValue() {
        return this.target;
    }
}
