package unnamed;

/**
 * One column of a picker (leanback's PickerColumn): the values it offers run from minValue, and
 * currentValue is the one shown.
 */
public final class ColumnSpec {
    public int minValue;
    public int currentValue;
}
