// Stand-in for the VK ID SDK group subscription sheet status (types only).
package com.vk.id.group.subscription.compose.ui;

public class GroupSubscriptionSheetStatus {
    public static final class Loaded extends GroupSubscriptionSheetStatus {
    }

    public static final class Subscribing extends GroupSubscriptionSheetStatus {
    }
}
