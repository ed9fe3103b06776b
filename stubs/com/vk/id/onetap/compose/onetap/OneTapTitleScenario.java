// Stand-in for the VK ID SDK OneTap title scenario type.
package com.vk.id.onetap.compose.onetap;

public final class OneTapTitleScenario {
}
