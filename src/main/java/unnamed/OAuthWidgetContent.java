/*
 * Adapts a Compose call to the two-argument BinaryFunction: invoke casts its arguments to the
 * Composer and an Integer. It then passes them, with the stored modifier, OAuth value, style,
 * context and changedFlags, to OAuthListWidgetKt.g when variant is 0, or to OAuthListWidgetKt.h
 * for any other variant. The result of that call is returned unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.vk.id.OAuth;
import com.vk.id.multibranding.OAuthListWidgetKt;
import com.vk.id.multibranding.common.style.OAuthListWidgetStyle;

public final class OAuthWidgetContent implements BinaryFunction {
    public final int variant;
    public final Modifier modifier;
    public final OAuth oauth;
    public final int changedFlags;
    public final OAuthListWidgetStyle style;
    public final Context context;

    public OAuthWidgetContent(Modifier modifier, OAuth oauth, OAuthListWidgetStyle oAuthListWidgetStyle, Context context, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.oauth = oauth;
        this.style = oAuthListWidgetStyle;
        this.context = context;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                return OAuthListWidgetKt.g(this.modifier, this.oauth, this.style, this.context, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OAuthListWidgetKt.h(this.modifier, this.oauth, this.style, this.context, this.changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
