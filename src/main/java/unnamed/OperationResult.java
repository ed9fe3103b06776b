/*
 * Outcome of an operation, with optional data, an error string and an int state.
 */
package unnamed;

public final class OperationResult {
    public final String error;
    public final Object data;
    public final int state;

    public OperationResult(Object data, String error, int state) {
        this.state = state;
        this.data = data;
        this.error = error;
    }

    /**
     * Only state 1 counts as success; every other state, including 0, does not.
     */
    public final boolean isSuccess() {
        return this.state == 1;
    }

    @Override
    public final String toString() {
        return super.toString() + ": state=" + this.state + ", error=" + this.error + ", data=" + this.data;
    }
}
