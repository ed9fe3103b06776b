package unnamed;

/**
 * Receives a response together with the context it came with (LocationSearchCallback: a search
 * result and the row it was clicked in).
 */
public interface ResponseCallback {
    void onResponse(Object response, Object context);
}
