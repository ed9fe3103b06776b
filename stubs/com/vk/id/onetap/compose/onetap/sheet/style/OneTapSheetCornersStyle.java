// Stand-in for the VK ID SDK OneTap sheet corners style type.
package com.vk.id.onetap.compose.onetap.sheet.style;

public final class OneTapSheetCornersStyle {
}
