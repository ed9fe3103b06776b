// Stand-in for the VK ID SDK logout failure.
package com.vk.id.logout;

public final class VKIDLogoutFail {
}
