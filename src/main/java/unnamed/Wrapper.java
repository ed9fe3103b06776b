package unnamed;

/**
 * The type of a wrapper that stands for another object (WrapperHolder).
 */
public interface Wrapper {
}
