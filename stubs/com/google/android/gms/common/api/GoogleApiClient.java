// Stand-in for Play services' GoogleApiClient: there is no Play services here to connect to.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {
    /** Connects. */
    public void a() {
    }

    /** Disconnects. */
    public void b() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
