// Stand-in for the VK ID SDK logout callback.
package com.vk.id.logout;

public interface VKIDLogoutCallback {
    void onSuccess();

    void onFail(VKIDLogoutFail fail);
}
