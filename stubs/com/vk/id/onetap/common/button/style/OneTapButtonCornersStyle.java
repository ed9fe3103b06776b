// Stand-in for the VK ID SDK OneTap button corners style type.
package com.vk.id.onetap.common.button.style;

public final class OneTapButtonCornersStyle {
}
