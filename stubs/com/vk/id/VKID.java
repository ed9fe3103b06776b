// Stand-in for the VK ID SDK entry point; the stand-in keeps the context it is given and signs nobody in.
package com.vk.id;

import android.content.Context;
import com.vk.id.internal.di.VKIDDeps;
import kotlin.Unit;

public final class VKID {
    public static Context context;

    // The stand-in only keeps the application context; it starts no SDK services.
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Object a(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object b(Throwable p0) {
        return Unit.INSTANCE;
    }

    public static Object c(VKIDDeps p0) {
        return Unit.INSTANCE;
    }

    public static Object d(VKID p0) {
        return Unit.INSTANCE;
    }

    public static Object e(VKIDDeps p0, VKID p1) {
        return Unit.INSTANCE;
    }
}
