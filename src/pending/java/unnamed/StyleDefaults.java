package unnamed;

/**
 * Implementers get ListUtils.DEFAULT as their default style.
 */
public interface StyleDefaults {
    ListUtils DEFAULT_STYLE = ListUtils.DEFAULT;
}
