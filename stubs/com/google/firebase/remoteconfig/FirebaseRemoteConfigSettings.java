// Stand-in for Firebase Remote Config's settings (not served): the minimum fetch interval.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            // Accepts any value, unlike the library, which throws IllegalArgumentException for a
            // negative interval.
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
