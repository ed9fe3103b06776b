package unnamed;

/**
 * Holds the shared default list utilities instance.
 */
public interface Defaults5 {

    ListUtils defaultValue = ListUtils.DEFAULT;


}
