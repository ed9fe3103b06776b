package unnamed;

/**
 * The scope of a column's children (Compose's ColumnScopeInstance): the one instance that a
 * column hands to its content lambda (ComposeContentBlock's footer), where a child may take a
 * weighted share of the free space.
 */
public final class ColumnScopeHolder implements WeightScope {
    public static final ColumnScopeHolder instance = new ColumnScopeHolder();

    private ColumnScopeHolder() {
    }
}
