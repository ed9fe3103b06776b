// Stand-in for the VK ID SDK fetching-progress type.
package com.vk.id.onetap.compose.button;

public final class OnFetchingProgress {
}
