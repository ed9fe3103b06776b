package unnamed;

/**
 * A step callback that takes one argument (a one-argument function).
 */
public interface HeadlineContent {
    Object invoke(Object argument);
}
