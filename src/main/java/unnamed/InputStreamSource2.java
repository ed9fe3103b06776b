/*
 * Opens an input stream from one of two sources chosen by the constructor: kind 0 reads a content
 * Uri through an Android Context, and kind 1 reads an entry of a zip file. The two Object fields
 * hold different types depending on kind, so the casts in openStream rely on kind matching the
 * constructor that was used.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class InputStreamSource2 extends InputStreamSource {
    public final int kind;
    public final Object context;
    public final Object uri;

    public InputStreamSource2(Context context, Uri uri) {
        super();
        this.kind = 0;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final InputStream openStream() throws IOException {
        switch (this.kind) {
            case 0:
                Uri selectedImage = (Uri) this.uri;
                InputStream stream = null;
                // Kind 0 reports problems with a toast and returns null instead of throwing, both
                // when no Uri is set and when opening yields null.
                if (selectedImage != null) {
                    InputStream opened = JsonErrors.openInputStream((Context) this.context, selectedImage);
                    if (opened != null) {
                        stream = opened;
                    } else {
                        Toast2.show(Diagnostics.prefixed(selectedImage, "Problem opening input stream for "));
                    }
                } else {
                    Toast2.show("No image has been loaded yet.");
                }

                return stream;
            default:
                return ((ZipFile)this.uri).getInputStream((ZipEntry)this.context);
        }
    }

    public InputStreamSource2(ZipEntry entry, ZipFile file) {
        super();
        this.kind = 1;
        this.context = entry;
        this.uri = file;
    }
}
