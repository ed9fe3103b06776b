// Stand-in for the VK ID SDK comparator type that sorts silent-auth services.
package com.vk.id.internal.auth.app;

public final class SilentAuthServicesProvider$getSilentAuthServices$$inlined$sortedByDescending$1 {
}
