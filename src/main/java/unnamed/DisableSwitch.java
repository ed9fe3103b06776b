package unnamed;

/**
 * Something that can be turned off: the tracer checks isDisabled before it sends.
 */
public interface DisableSwitch {
    boolean isDisabled();
}
