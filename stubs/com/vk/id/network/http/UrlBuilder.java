// Stand-in for the VK ID SDK URL builder: one query parameter as key=value.
package com.vk.id.network.http;

import java.util.Map;

public final class UrlBuilder {
    public static String a(Map.Entry entry) {
        return entry.getKey() + "=" + entry.getValue();
    }
}
