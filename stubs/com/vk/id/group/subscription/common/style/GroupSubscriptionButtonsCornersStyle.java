// Stand-in for the VK ID SDK group subscription style type.
package com.vk.id.group.subscription.common.style;

public final class GroupSubscriptionButtonsCornersStyle {
}
