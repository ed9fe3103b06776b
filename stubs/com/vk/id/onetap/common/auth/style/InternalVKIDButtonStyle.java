// Stand-in for the VK ID SDK button style type.
package com.vk.id.onetap.common.auth.style;

public final class InternalVKIDButtonStyle {
}
