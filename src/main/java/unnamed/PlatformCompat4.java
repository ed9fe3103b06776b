/*
 * Static wrappers over Android calls that use newer platform signatures: component-info flags,
 * boring text measurement and layout, back-callback registration, and class-typed parcelable reads
 * from intents and bundles. Each method just forwards to one platform call, apart from the cast in
 * toBackCallback.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformCompat4 {
    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(129L);
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes fallback line spacing on and null metrics, so a fresh Metrics comes back when the
        // text is boring and null otherwise.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int outerWidth, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Uses a fixed line spacing multiplier of 1 and extra spacing of 0, with fallback line
        // spacing on.
        return new BoringLayout(charSequence, textPaint, outerWidth, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        // Throws ClassCastException if obj is not an OnBackInvokedCallback.
        return (OnBackInvokedCallback) obj;
    }

    public static Object getAuthIntent(Intent intent) {
        return intent.getParcelableExtra("KEY_AUTH_INTENT", Intent.class);
    }

    public static Object getAuthIntentFromBundle(Bundle bundle) {
        return bundle.getParcelable("KEY_AUTH_INTENT", Intent.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Registered at a fixed priority of 1000000; the dispatcher calls higher-priority
        // callbacks first.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }
}
