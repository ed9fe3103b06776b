/*
 * Interface exposing a shared default EqualityPolicy taken from ListUtils.
 */
package unnamed;

public interface Defaults5 {

    EqualityPolicy defaultValue = ListUtils.DEFAULT;


}
