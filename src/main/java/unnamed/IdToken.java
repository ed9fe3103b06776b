package unnamed;

/** An id token, told apart by its number. */
public final class IdToken {
    public final int id;

    public IdToken(int id) {
        this.id = id;
    }
}
