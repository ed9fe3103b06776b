/*
 * Builds a ContentInfoCompat on API 31 and up: the clip, source, link URI and extras go straight
 * into a platform ContentInfo.Builder, and build() wraps the platform result in the compat type.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;

/**
 * ContentBuilder on the platform's ContentInfo.Builder (API 31 and up).
 */
public final class PlatformContentBuilder implements ContentBuilder {
    /**
     * Holds every value set so far; nothing is stored in this object itself.
     */
    public final ContentInfo.Builder builder;

    public PlatformContentBuilder(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public final void setLinkUri(Uri linkUri) {
        this.builder.setLinkUri(linkUri);
    }

    @Override
    public final void setExtras(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public final ContentInfoCompat build() {
        // Callers only ever see the compat type, never the platform ContentInfo.
        return ContentInfoCompat.toContentInfoCompat(this.builder.build());
    }
}
