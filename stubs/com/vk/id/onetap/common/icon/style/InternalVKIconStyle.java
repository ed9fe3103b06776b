// Stand-in for the VK ID SDK icon style type.
package com.vk.id.onetap.common.icon.style;

public final class InternalVKIconStyle {
}
