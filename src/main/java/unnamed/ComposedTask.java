package unnamed;

public final class ComposedTask extends TextResponseTask {
    public ComposedTask(String name) {
        super(name);
    }

    /**
     * Builds one byte request from this task's URL, parameters, body and content type, copying its
     * retry and cancel policy, and adds it as a child.
     */
    @Override
    public final void doInit() {
        ByteArrayResponseCallback request = new ByteArrayResponseCallback(
                this, url
        );
        request.params = params;
        request.postData = postData;
        request.contentType = contentType;
        // Its request headers go too (the radar's capabilities request carries its access token in one).
        request.requestHeaders = requestHeaders;
        request.setUserCanRetryAfterError(getUserCanRetryAfterError());
        request.setUserCanCancel(getUserCanCancel());
        add(request);
    }
}
