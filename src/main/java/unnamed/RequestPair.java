/*
 * Immutable pairing of an OkHttp Request with a WidgetState, with no behaviour of its own.
 */
package unnamed;

import okhttp3.Request;

public final class RequestPair {
    public final Request request;
    public final WidgetState holder;

    public RequestPair(Request request, WidgetState holder) {
        this.request = request;
        this.holder = holder;
    }
}
