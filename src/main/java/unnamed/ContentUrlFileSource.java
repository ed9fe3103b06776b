package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import yo.lib.mp.model.storage.UrlContent;

/**
 * The stream of one file inside a landscape's folder, whose content url is the landscape id: the
 * photo or the mask that the photo editor and the landscape archive read. Opening gives null when
 * the folder or the file cannot be opened (a landscape without a mask has none).
 */
public final class ContentUrlFileSource extends InputStreamSource {
    public final Uri contentUrl;
    public final String path;

    public ContentUrlFileSource(Uri contentUrl, String path) {
        this.contentUrl = contentUrl;
        this.path = path;
    }

    @Override
    public final InputStream openStream() throws IOException {
        // A landscape is a .yla archive or a folder, told apart as EraserViewModel.saveLandscape does.
        boolean isFile = "file".equals(this.contentUrl.getScheme());
        if (isFile ? !new File(this.contentUrl.getPath()).isDirectory()
                : "content".equals(this.contentUrl.getScheme()) && !UrlContent.INSTANCE.isDirectory(this.contentUrl.toString())) {
            return new ZipEntryStreamSource(AppContextHolder.getContext(), this.contentUrl, this.path).openStream();
        }
        if (isFile) {
            File file = new File(this.contentUrl.getPath(), this.path);
            return file.isFile() ? new FileInputStream(file) : null;
        }
        Object stream = UrlContent.INSTANCE.openStreamForFileAtContentUrl(this.contentUrl, this.path).getStream();
        return stream instanceof InputStream ? (InputStream) stream : null;
    }
}
