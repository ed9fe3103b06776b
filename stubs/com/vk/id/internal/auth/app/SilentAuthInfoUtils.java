// Stand-in for the VK ID SDK silent-auth helpers: hex form of a signature digest.
package com.vk.id.internal.auth.app;

public final class SilentAuthInfoUtils {
    // Hex digits of the bytes, two per byte.
    public static String a(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
