// Stand-in for the VK ID SDK IPC client lookup: orders package and component names.
package com.vk.id.internal.ipc;

import android.content.ComponentName;

public final class IPCClientBaseProvider {
    public static int a(IPCClientBaseProvider provider, ComponentName first, ComponentName second) {
        return first.compareTo(second);
    }

    public static int b(String first, String second) {
        return first.compareTo(second);
    }
}
