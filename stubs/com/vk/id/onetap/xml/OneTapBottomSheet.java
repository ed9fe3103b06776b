// Stand-in for the VK ID SDK OneTap sign-in sheet view; the stand-in keeps its params and callbacks, shows itself and signs nobody in.
package com.vk.id.onetap.xml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.vk.id.AccessToken;
import com.vk.id.VKIDAuthFail;
import com.vk.id.auth.AuthCodeData;
import com.vk.id.auth.VKIDAuthUiParams;
import com.vk.id.group.subscription.common.fail.VKIDGroupSubscriptionFail;
import com.vk.id.group.subscription.common.style.GroupSubscriptionStyle;
import com.vk.id.onetap.common.OneTapOAuth;
import java.util.Set;
import kotlin.Unit;

public class OneTapBottomSheet extends FrameLayout {
    public VKIDAuthUiParams authParams;
    public Object onAuth;
    public Object onAuthCode;
    public Object onFail;

    public OneTapBottomSheet(Context context) {
        super(context);
    }

    public OneTapBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The params are only stored; nothing in this stub reads authParams, so show() starts no
     * sign-in with them.
     */
    public final void setAuthParams(VKIDAuthUiParams params) {
        this.authParams = params;
    }

    /**
     * Callbacks are kept as plain Objects with no type or null check and are never invoked.
     */
    public final void setCallbacks(Object onAuth, Object onAuthCode, Object onFail) {
        this.onAuth = onAuth;
        this.onAuthCode = onAuthCode;
        this.onFail = onFail;
    }

    // Shows the (empty) sheet; with no VK sign-in behind it, no callback is ever called.
    public final void show() {
        setVisibility(View.VISIBLE);
    }

    public static Object A(AuthCodeData p0, Boolean p1) {
        return Unit.INSTANCE;
    }

    /**
     * Nothing is recorded in the Composer, unlike a real composable.
     */
    public static Object a(OneTapBottomSheet p0, OneTapBottomSheetAttributeSettings p1, int p2, androidx.compose.runtime.Composer p3, int p4) {
        return Unit.INSTANCE;
    }

    public static Object c(OneTapBottomSheet p0) {
        return Unit.INSTANCE;
    }

    public static Object d(OneTapBottomSheet p0, OneTapOAuth p1, AccessToken p2) {
        return Unit.INSTANCE;
    }

    public static Object e(String p0) {
        return Unit.INSTANCE;
    }

    public static Object f(VKIDGroupSubscriptionFail p0) {
        return Unit.INSTANCE;
    }

    public static Object g(OneTapBottomSheet p0, OneTapOAuth p1, VKIDAuthFail p2) {
        return Unit.INSTANCE;
    }

    public static Object h(OneTapBottomSheet p0, AuthCodeData p1, Boolean p2) {
        return Unit.INSTANCE;
    }

    public static Object k(VKIDAuthUiParams p0) {
        return Unit.INSTANCE;
    }

    public static Object l(OneTapBottomSheet p0, AuthCodeData p1, Boolean p2) {
        return Unit.INSTANCE;
    }

    public static Object m(OneTapBottomSheet p0, OneTapOAuth p1, VKIDAuthFail p2) {
        return Unit.INSTANCE;
    }

    public static Object n(OneTapBottomSheet p0, VKIDGroupSubscriptionFail p1) {
        return Unit.INSTANCE;
    }

    public static Object o(OneTapOAuth p0, AccessToken p1) {
        return Unit.INSTANCE;
    }

    public static Object q(OneTapOAuth p0, VKIDAuthFail p1) {
        return Unit.INSTANCE;
    }

    public static Object r(OneTapBottomSheet p0, OneTapOAuth p1, AccessToken p2) {
        return Unit.INSTANCE;
    }

    public static Object s(Long p0) {
        return Unit.INSTANCE;
    }

    public static Object t(OneTapBottomSheetAttributeSettings p0, VKIDAuthUiParams.Builder p1) {
        return Unit.INSTANCE;
    }

    public static Object v(Set p0) {
        return Unit.INSTANCE;
    }

    public static Object w(GroupSubscriptionStyle p0) {
        return Unit.INSTANCE;
    }

    public static Object x() {
        return Unit.INSTANCE;
    }

    public static Object y() {
        return Unit.INSTANCE;
    }
}
