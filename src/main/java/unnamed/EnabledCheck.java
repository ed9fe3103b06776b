package unnamed;

/**
 * Something that can be switched off: isEnabled tells whether it is on.
 */
public interface EnabledCheck {
    boolean isEnabled();
}
