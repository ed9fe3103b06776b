/*
 * Acts, depending on kind, either as a no-argument action on a target or as a mapper that turns
 * image request data into another form. invoke() serves kinds 16, 21 and 26 and needs a target for
 * the first two. map() serves kinds 0 to 4 and treats any other kind as a String to parse as a
 * Uri. The file and resource mappers return null for data they do not handle, and map() rethrows
 * any failure, checked or not, unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;

import okhttp3.HttpUrl;

public final class Listener3 implements NoArgAction {

    public final int kind;
    /**
     * What the no-argument form (invoke) acts on; null for the mappers.
     */
    public final Object target;

    /**
     * Mapper form: target stays null, so invoke() with kind 16 or 21 would fail on it.
     */
    public Listener3(int kind) {
        this.kind = kind;
        this.target = null;
    }

    /**
     * The no-argument form, kind picking the action on target: 16 runs the rectangle manager's
     * pending flush (RenderScheduler's posted frame callback); 21 is a semantics click action
     * (DescriptorInit kind 0): it runs the click callback it was made with and answers true,
     * "handled"; 26 is the analytics tracker's data provider (AnalyticsTracker.dataProvider, that
     * nothing reads): it gives no data (null).
     */
    public Listener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 16:
                ((RenderScheduler) this.target).flushPending();
                return UnitValue.INSTANCE;
            case 21:
                ((NoArgAction) this.target).invoke();
                return Boolean.TRUE;
            case 26:
                return null;
            default:
                // Kinds without an action, e.g. 3, end here.
                throw new IllegalStateException("No action for kind " + this.kind);
        }
    }

    public final Object map(Object data, ImageOptions2 options) {
        try {
            int kind = this.kind;
            switch (kind) {
                // ByteBuffer.wrap shares the array rather than copying it, so later writes to the
                // bytes show through the buffer.
                case 0: return ByteBuffer.wrap((byte[]) data);
                case 1: return mapFile((Uri) data, options);
                case 2: return ((HttpUrl) data).toString();
                case 3: return mapResId((Number) data, options);
                case 4: return mapResourceUri((Uri) data, options);
                default: return Uri.parse((String) data);
            }
        } catch (Throwable thrown) {
            // Rethrows the Throwable itself, unwrapped, including checked ones such as
            // NameNotFoundException from kind 4.
            throw sneakyThrow(thrown);
        }
    }

    private File mapFile(Uri data, ImageOptions2 options) {
        // Asset URIs are not turned into files here and map to null.
        if (Errors.isAndroidAssetUri(data)) {
            return null;
        }

        String scheme = data.getScheme();
        if (scheme != null && !scheme.equals("file")) {
            return null;
        }

        String path = data.getPath();
        if (path == null) {
            path = "";
        }
        if (path.length() > 0 && ViewModelScope.startsWith(path.charAt(0), '/', false)
                && (String) CollectionUtils.firstOrNull(data.getPathSegments()) != null) {
            if (AppUtilsKt.equalsNullSafe(data.getScheme(), "file")) {
                String filePath = data.getPath();
                return filePath != null ? new File(filePath) : null;
            }
            return new File(data.toString());
        }
        return null;
    }

    private Uri mapResId(Number resId, ImageOptions2 options) {
        int id = resId.intValue();
        Context context = options.context;

        try {
            // Unknown ids throw Resources.NotFoundException, which maps to null instead of
            // producing a URI for a missing resource.
            if (context.getResources().getResourceEntryName(id) == null) {
                return null;
            }
        } catch (Resources.NotFoundException e) {
            return null;
        }

        return Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    private Uri mapResourceUri(Uri data, ImageOptions2 options) throws PackageManager.NameNotFoundException {
        boolean isAndroidResourceUri = AppUtilsKt.equalsNullSafe(data.getScheme(), "android.resource");
        if (!isAndroidResourceUri) {
            return null;
        }
        String authority = data.getAuthority();
        if (authority != null && !SerialNames.isBlank(authority) && ((Collection) data.getPathSegments()).size() == 2) {
            String packageName = data.getAuthority();
            if (packageName == null) {
                packageName = "";
            }

            // An unknown package throws NameNotFoundException, which map() passes on.
            Resources resources = options.context.getPackageManager().getResourcesForApplication(packageName);
            List<String> pathSegments = data.getPathSegments();
            String type = pathSegments.get(0);
            int resId = resources.getIdentifier(pathSegments.get(1), type, packageName);
            if (resId != 0) {
                return Uri.parse("android.resource://" + packageName + "/" + resId);
            }

            Checks.throwIllegalState(Diagnostics.appendUri(data, "Invalid android.resource URI: "));
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
