/*
 * Turns a Uri into an image fetch result by choosing one of three loaders by kind: an asset path,
 * the content resolver, or a package and numeric resource id. Each loader hands the opened
 * InputStream to open, which wraps it in a ClosableSession, and pairs it with a MIME type. That
 * type comes from the file extension, or from the resolver for content Uris. An XML resource is
 * inflated as a Drawable instead of being streamed. The options supply the Context that every
 * loader reads, and an IOException leaves load unchecked through sneakyThrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.core.content.res.ResourcesCompat;

import coil.decode.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Opens a Uri as an image source (Coil's Uri fetchers), by kind: 0 a file:///android_asset/ Uri
 * from the app's assets, 1 a content Uri through the content resolver, any other an
 * android.resource Uri from the named package's resources (an XML resource comes back as its
 * drawable). Sources are read from disk.
 */
public final class UriFetcher implements ImageFetcher {
    public final Uri uri;
    public final ImageOptions2 options;
    public final int kind;

    public UriFetcher(Uri uri, ImageOptions2 options, int kind) {
        this.uri = uri;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final Object load(Continuation2 continuation) {
        try {
            switch (this.kind) {
                case 0:
                    return loadAsset();
                case 1:
                    return loadContent();
                default:
                    return loadResource();
            }
        } catch (IOException e) {
            // Rethrows the IOException itself, unwrapped, even though load declares no checked
            // exceptions.
            throw UriFetcher.<RuntimeException>sneakyThrow(e);
        }
    }

    private Object loadAsset() throws IOException {
        // The path after the android_asset segment names the asset.
        List<String> segments = this.uri.getPathSegments();
        StringBuilder path = new StringBuilder();
        for (int i = 1; i < segments.size(); i++) {
            if (i > 1) {
                path.append('/');
            }
            path.append(segments.get(i));
        }
        String assetPath = path.toString();
        InputStream stream = this.options.context.getAssets().open(assetPath);
        return new ResourceKey2(open(stream), mimeTypeFromUrl(assetPath), DataSource.DISK);
    }

    private Object loadContent() throws IOException {
        ContentResolver resolver = this.options.context.getContentResolver();
        InputStream stream = resolver.openInputStream(this.uri);
        // openInputStream may return null, and that case becomes an IllegalStateException here
        // instead of a NullPointerException later.
        if (stream == null) {
            throw new IllegalStateException("Unable to open '" + this.uri + "'.");
        }
        return new ResourceKey2(open(stream), resolver.getType(this.uri), DataSource.DISK);
    }

    private Object loadResource() throws IOException {
        String packageName = this.uri.getAuthority();
        if (packageName == null || packageName.trim().isEmpty()) {
            throw new IllegalStateException("Invalid android.resource URI: " + this.uri);
        }
        String last = this.uri.getLastPathSegment();
        int resId;
        try {
            resId = Integer.parseInt(last);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("Invalid android.resource URI: " + this.uri);
        }
        Context context = this.options.context;
        Resources resources;
        try {
            // The app's own package uses its own Resources, while another package's Resources are
            // looked up and fail when that package is not found.
            resources = packageName.equals(context.getPackageName())
                    ? context.getResources()
                    : context.getPackageManager().getResourcesForApplication(packageName);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Invalid android.resource URI: " + this.uri, e);
        }
        TypedValue value = new TypedValue();
        // Resolving references (true) leaves value.string holding the resource's file path, such
        // as res/drawable/icon.png, whose extension gives the MIME type.
        resources.getValue(resId, value, true);
        String path = String.valueOf(value.string);
        String mimeType = mimeTypeFromUrl(path.substring(path.lastIndexOf('/') + 1));
        if ("text/xml".equals(mimeType)) {
            // An XML resource (a vector or shape drawable) is inflated rather than decoded.
            Drawable drawable = ResourcesCompat.getDrawable(resources, resId,
                    packageName.equals(context.getPackageName()) ? context.getTheme() : null);
            if (drawable == null) {
                throw new IllegalStateException("Invalid resource ID: " + resId);
            }
            return new DrawableKey(drawable, false, DataSource.DISK);
        }
        InputStream stream = resources.openRawResource(resId, new TypedValue());
        return new ResourceKey2(open(stream), mimeType, DataSource.DISK);
    }

    private static ClosableSession open(InputStream stream) {
        return new ClosableSession(new RealSource(SocketIo.inputStreamSource(stream)), null);
    }

    // The MIME type of a path's extension, ignoring any fragment or query; null when it has none.
    private static String mimeTypeFromUrl(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        // For a/b.JPG?x=1#top, the fragment and then the query are cut, which leaves b.JPG after
        // the last slash and the extension jpg in lower case. A name without a dot asks for the
        // empty extension.
        String name = url;
        int hash = name.lastIndexOf('#');
        if (hash >= 0) {
            name = name.substring(0, hash);
        }
        int query = name.lastIndexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot + 1) : "";
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(java.util.Locale.ROOT));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
