/*
 * Exposes ListUtils.DEFAULT as DEFAULT_STYLE. Like every interface field it is implicitly public
 * static final.
 */
package unnamed;

public interface StyleDefaults {
    EqualityPolicy DEFAULT_STYLE = ListUtils.DEFAULT;
}
