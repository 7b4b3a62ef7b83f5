// Stand-in for Play services' app indexing: there is no index service here, so views are recorded
// nowhere.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndex {
    /** The API handed to GoogleApiClient.Builder.addApi. */
    public static final Object a = new Object();
    /** The index API. */
    public static final AppIndex b = new AppIndex();

    /** Starts a view. */
    public void b(GoogleApiClient client, Action action) {
    }

    /** Ends a view. */
    public void a(GoogleApiClient client, Action action) {
    }
}
