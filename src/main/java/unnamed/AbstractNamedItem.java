/*
 * Abstract base that only forwards its string argument to LandscapeActor2's constructor.
 */
package unnamed;

public abstract class AbstractNamedItem extends LandscapeActor2 {
    public AbstractNamedItem(String str) {
        super(str);
    }
}
