// Stand-in for the VK ID SDK OAuth provider type.
package com.vk.id;

public final class OAuth {
}
