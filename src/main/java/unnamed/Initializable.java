/*
 * Declares one setup callback that receives a MenuBuilder as its context.
 */
package unnamed;

public interface Initializable {
    void initialize(androidx.appcompat.view.menu.MenuBuilder context);
}
