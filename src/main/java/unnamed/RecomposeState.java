/*
 * Seven recompose states, from Invalid and Cancelled through the pending and recomposing states to
 * Applied.
 */
package unnamed;

public enum RecomposeState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied;

}
