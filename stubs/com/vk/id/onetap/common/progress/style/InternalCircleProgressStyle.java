// Stand-in for the VK ID SDK progress style type.
package com.vk.id.onetap.common.progress.style;

public final class InternalCircleProgressStyle {
}
