/*
 * Abstracts clip content: its description, content and fallback URIs, a payload, and clearing.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipboardContent {
    void clear();

    ClipDescription getDescription();

    Uri getContentUri();

    Uri getFallbackUri();

    Object getPayload();
}
