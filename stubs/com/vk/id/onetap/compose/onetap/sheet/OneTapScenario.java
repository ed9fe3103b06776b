// Stand-in for the VK ID SDK OneTap scenario type.
package com.vk.id.onetap.compose.onetap.sheet;

public final class OneTapScenario {
}
