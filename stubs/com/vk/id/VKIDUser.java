// Stand-in for the VK ID SDK user.
package com.vk.id;

public final class VKIDUser {
}
