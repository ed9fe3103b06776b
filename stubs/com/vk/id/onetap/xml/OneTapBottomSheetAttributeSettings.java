// Stand-in for the VK ID SDK OneTap sheet attribute settings type.
package com.vk.id.onetap.xml;

public final class OneTapBottomSheetAttributeSettings {
}
