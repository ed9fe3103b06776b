// Stand-in for the VK ID SDK dependency holder.
package com.vk.id.internal.di;

public final class VKIDDeps {
}
