package unnamed;

/**
 * A failed channel operation (kotlinx ChannelResult.Failed); ClosedState is the closed case.
 */
public class ChannelState {
    @Override
    public String toString() {
        return "Failed";
    }
}
