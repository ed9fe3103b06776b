package unnamed;

public abstract class Defaults9 {

    /**
     * One shared IntStore built at class load, with argument 0.
     */
    public static final IntStore EMPTY;

    static {
        EMPTY = new IntStore(0);
    }
}
