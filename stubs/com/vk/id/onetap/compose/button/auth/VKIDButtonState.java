// Stand-in for the VK ID SDK button state type.
package com.vk.id.onetap.compose.button.auth;

public final class VKIDButtonState {
}
