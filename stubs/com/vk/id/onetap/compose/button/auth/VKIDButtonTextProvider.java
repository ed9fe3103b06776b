// Stand-in for the VK ID SDK button text provider type.
package com.vk.id.onetap.compose.button.auth;

public final class VKIDButtonTextProvider {
}
