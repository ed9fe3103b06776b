package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the content that a view receives (ContentInfoCompat's builder): the platform builder
 * (TaggedDispatcher, API 31+) and the compat one (ContentInfoBuilderCompat) implement it.
 */
public interface ContentInfoBuilder {
    ToStringWrapper build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
