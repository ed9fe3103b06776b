/*
 * Yields the media type parsed from a response's Content-Type header, or null when that header is
 * absent.
 */
package unnamed;

import okhttp3.MediaType;

public final class ContentTypeLambda extends FunctionBase2 implements NoArgAction {
	public final WidgetState response;

	public ContentTypeLambda(WidgetState response) {
		super(0);
		this.response = response;
	}

	@Override
	public final Object invoke() {
		String contentType = response.headers.get("Content-Type");
		if (contentType != null) {
			return MediaType.Companion.parse(contentType);
		}
		return null;
	}
}
