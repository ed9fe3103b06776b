// Stand-in for the VK ID SDK API service; the stand-in calls no server.
package com.vk.id.internal.api;

import com.vk.id.network.http.HttpResponse;
import kotlin.Unit;

public final class VKIDApiService {
    public static Object c(HttpResponse p0) {
        return Unit.INSTANCE;
    }

    public static Object d(HttpResponse p0) {
        return Unit.INSTANCE;
    }
}
