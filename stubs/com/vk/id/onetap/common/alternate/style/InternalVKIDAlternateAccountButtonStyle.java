// Stand-in for the VK ID SDK alternate account button style type.
package com.vk.id.onetap.common.alternate.style;

public final class InternalVKIDAlternateAccountButtonStyle {
}
