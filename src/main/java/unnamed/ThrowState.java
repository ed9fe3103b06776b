/*
 * Three states of a throw sequence, declared in this order so their ordinals are 0, 1 and 2.
 */
package unnamed;

public enum ThrowState {
    IDLE,
    THROW_BRING_BACK,
    FAKE_THROW_JUMP_CATCH_BRING_BACK;

    ThrowState() {}
}
