/*
 * Four load states, in ordinal order: default, loading, loaded, error.
 */
package unnamed;

public enum LoadState2 {
    STATE_DEFAULT,
    STATE_LOADING,
    STATE_LOADED,
    STATE_ERROR;

    private LoadState2() {
    }
}
