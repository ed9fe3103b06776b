// Stand-in for the VK ID SDK auth parameters (types only).
package com.vk.id.auth;

public final class VKIDAuthParams {
    public static final class Builder {
    }

    public static final class Theme {
    }
}
