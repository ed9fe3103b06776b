// Stand-in for the VK ID SDK auth UI parameters (scopes and PKCE code challenge).
package com.vk.id.auth;

import java.util.Collection;

/**
 * Each method and constructor here keeps exactly what it is given.
 */
public final class VKIDAuthUiParams {
    public final Collection<String> scopes;
    public final String codeChallenge;

    public VKIDAuthUiParams(Collection<String> scopes, String codeChallenge) {
        this.scopes = scopes;
        this.codeChallenge = codeChallenge;
    }

    public static final class Builder {
        public Collection<String> scopes;
        public String codeChallenge;

        public final Builder setScopes(Collection<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public final Builder setCodeChallenge(String codeChallenge) {
            this.codeChallenge = codeChallenge;
            return this;
        }

        /**
         * build() runs no check, so a scopes or code challenge that was never set reaches the
         * constructor as null.
         */
        public final VKIDAuthUiParams build() {
            return new VKIDAuthUiParams(this.scopes, this.codeChallenge);
        }
    }
}
