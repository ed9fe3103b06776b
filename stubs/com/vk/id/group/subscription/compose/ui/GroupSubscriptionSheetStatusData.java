// Stand-in for the VK ID SDK group subscription sheet status data.
package com.vk.id.group.subscription.compose.ui;

public final class GroupSubscriptionSheetStatusData {
}
