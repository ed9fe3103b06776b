// Stand-in for the VK ID SDK auth code result (code and device id).
package com.vk.id.auth;

public final class AuthCodeData {
    public final String code;
    public final String deviceId;

    public AuthCodeData(String code, String deviceId) {
        this.code = code;
        this.deviceId = deviceId;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }
}
