package unnamed;

/** A source of an id token. */
public interface TokenProvider {
    IdToken getToken();
}
