// Stand-in for the VK ID SDK OneTap OAuth provider type.
package com.vk.id.onetap.common;

public final class OneTapOAuth {
}
