// Stand-in for the VK ID SDK OneTap sheet style type.
package com.vk.id.onetap.compose.onetap.sheet.style;

public final class OneTapBottomSheetStyle {
}
