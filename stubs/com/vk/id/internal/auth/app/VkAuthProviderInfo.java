// Stand-in for the VK ID SDK auth provider info.
package com.vk.id.internal.auth.app;

public final class VkAuthProviderInfo {
}
