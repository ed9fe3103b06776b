/*
 * Enumerates five unwrap states, from UNDEF through DROPPING and UNWRAPPING to AIR.
 */
package unnamed;

public enum UnwrapState {
    UNDEF,
    DROPPING,
    WAITING_FOR_UNWRAP,
    UNWRAPPING,
    AIR
}
