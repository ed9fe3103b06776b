package unnamed;

/**
 * The scope of a row's or column's children (Compose's RowScope/ColumnScope), where a child may
 * take a weighted share of the free space.
 */
public interface WeightScope {
}
