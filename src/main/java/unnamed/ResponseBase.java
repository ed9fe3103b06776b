package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the network tasks: one request to url (with params, postData and its contentType), and
 * the outcome that arrives with the response, its content type (source) and headers. manual tells
 * whether the user asked for the request; requestKind and requestSource name who made it and
 * where (for the request log).
 */
public abstract class ResponseBase extends CompositeTask {
    public String url;
    public Map params;
    public String postData;
    public String contentType;
    public boolean manual;
    public String requestKind;
    public Exception requestSource;
    public Map requestHeaders;
    public String source;
    public LinkedHashMap headers;

    public ResponseBase(String url) {
        this.url = url;
    }
}
