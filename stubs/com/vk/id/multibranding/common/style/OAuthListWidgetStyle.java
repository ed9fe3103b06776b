// Stand-in for the VK ID SDK OAuth list widget style type.
package com.vk.id.multibranding.common.style;

public final class OAuthListWidgetStyle {
}
