// Stand-in for the VK ID SDK OneTap button size style type.
package com.vk.id.onetap.common.button.style;

public final class OneTapButtonSizeStyle {
}
