/*
 * Read-only view of a clip with its flags and source, convertible to the platform ContentInfo.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    ClipData getClip2();
    int getFlags();
    int getSource();

    ContentInfo toContentInfo();
}
