// Stand-in for the VK ID SDK group subscription failure.
package com.vk.id.group.subscription.common.fail;

public final class VKIDGroupSubscriptionFail {
}
