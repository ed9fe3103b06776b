// Stand-in for the Firebase Sessions 2.1 UUID generator (not served): random UUIDs.
package com.google.firebase.sessions;

import java.util.UUID;

public final class UuidGenerator {
    public UUID next() {
        return UUID.randomUUID();
    }
}
