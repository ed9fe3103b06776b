/*
 * Thin static wrappers over Android platform APIs, each forwarding to exactly one platform call
 * with no checks of its own. They build RemoteViews from a map, read the "android:text" value of a
 * view translation response, build a ContentInfo and set its flags, link URI and extras, read the
 * top-left and top-right rounded corners of window insets, and tint a RemoteViews child with the
 * theme accent color.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;
import android.widget.RemoteViews;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AndroidApiWrapper {
    public static @NotNull RemoteViews newRemoteViews(@NotNull HashMap hashMap){
        return new RemoteViews(hashMap);
    }

    public static @Nullable TranslationResponseValue getTranslatedText(@NotNull ViewTranslationResponse viewTranslationResponse){
        return viewTranslationResponse.getValue("android:text");
    }

    public static @NotNull ContentInfo.Builder newContentInfoBuilder(@NotNull ClipData clipData, int n){
        return new ContentInfo.Builder(clipData, n);
    }

    public static void setContentFlags(@NotNull ContentInfo.Builder builder, int n){
        builder.setFlags(n);
    }

    public static void setContentLinkUri(@NotNull ContentInfo.Builder builder, @Nullable Uri uri){
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(@NotNull ContentInfo.Builder builder, @Nullable Bundle bundle){
        builder.setExtras(bundle);
    }

    public static @Nullable RoundedCorner getTopLeftRoundedCorner(@NotNull WindowInsets windowInsets){
        // Position 0 is RoundedCorner.POSITION_TOP_LEFT and 1 is POSITION_TOP_RIGHT; the result is
        // null when the display reports no corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static @Nullable RoundedCorner getTopRightRoundedCorner(@NotNull WindowInsets windowInsets){
        return windowInsets.getRoundedCorner(1);
    }

    public static void setAccentColorFilter(@NotNull RemoteViews remoteViews, int n){
        // Calls setColorFilter on the child view with id n, passing the accent color resolved from
        // the current theme rather than a fixed color value.
        remoteViews.setColorAttr(n, "setColorFilter", android.R.attr.colorAccent);
    }
}
