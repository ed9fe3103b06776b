package unnamed;

/**
 * Row types of the weather settings lists (MixedListAdapter); the ordinal is the adapter's view
 * type, as MixedListAdapter binds them: provider (group row), station (point row), loading
 * (progress), error, header and action.
 */
public enum ItemTypes {
    TYPE_PROVIDER,
    TYPE_STATION,
    TYPE_LOADING,
    TYPE_ERROR,
    TYPE_HEADER,
    TYPE_ACTION
}
