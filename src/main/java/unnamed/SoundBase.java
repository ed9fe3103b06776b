/*
 * Abstract named item that only passes its name to AbstractNamedItem.
 */
package unnamed;

public abstract class SoundBase extends AbstractNamedItem {
    public SoundBase(String name) {
        super(name);
    }
}
