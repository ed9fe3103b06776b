package unnamed;

/**
 * Row types of the weather settings lists (MixedListAdapter); the ordinal is the adapter's view
 * type: header, action, loading (progress), error, provider (group row) and station (point row).
 */
public enum ItemTypes {
    TYPE_HEADER,
    TYPE_ACTION,
    TYPE_LOADING,
    TYPE_ERROR,
    TYPE_PROVIDER,
    TYPE_STATION
}
