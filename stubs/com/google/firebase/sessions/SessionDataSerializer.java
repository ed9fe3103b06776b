// Stand-in for the Firebase Sessions 2.1 session data serializer (not served): holds the default session data.
package com.google.firebase.sessions;

public final class SessionDataSerializer {
    public final Object defaultValue;

    public SessionDataSerializer(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
