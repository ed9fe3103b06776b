package unnamed;

public abstract class AbstractNamedBase extends Character2 {
    /**
     * Passes the string unchanged to the Character2 constructor.
     */
    public AbstractNamedBase(String str) {

        super(str);
    }
}
