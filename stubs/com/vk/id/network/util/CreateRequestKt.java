// Stand-in for the VK ID SDK request helpers; the stand-in sends no requests.
package com.vk.id.network.util;

import com.vk.id.network.http.HttpResponse;
import java.util.Map;
import kotlin.Unit;

public final class CreateRequestKt {
    public static String a(Map.Entry entry) {
        return entry.getKey() + "=" + entry.getValue();
    }

    public static Object b(HttpResponse p0) {
        return Unit.INSTANCE;
    }
}
