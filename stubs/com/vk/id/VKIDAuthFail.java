// Stand-in for the VK ID SDK auth failure.
package com.vk.id;

public final class VKIDAuthFail {
}
