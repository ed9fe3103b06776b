// Stand-in for the VK ID SDK access token; only the ID token is read.
package com.vk.id;

public final class AccessToken {
    public final String idToken;

    public AccessToken(String idToken) {
        this.idToken = idToken;
    }

    public final String getIdToken() {
        return this.idToken;
    }
}
