/*
 * Boolean check on a SmoothingFilter chosen by kind. Kind 0 asks whether baseRate is below
 * maxSamples; any other kind asks whether baseRate is positive.
 */
package unnamed;

public final class ThresholdCheck implements NoArgAction {
    public final SmoothingFilter target;
    public final int kind;

    public ThresholdCheck(SmoothingFilter pagingState, int i) {
        this.kind = i;
        this.target = pagingState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        boolean z = false;
        SmoothingFilter state = this.target;
        switch (i) {
            case 0:
                // Strict comparison: baseRate 3 with maxSamples 3 gives false.
                return Boolean.valueOf(state.baseRate.getIntValue() < state.maxSamples.getIntValue());
            default:
                if (state.baseRate.getIntValue() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
