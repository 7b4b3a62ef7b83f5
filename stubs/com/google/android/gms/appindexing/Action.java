// Stand-in for Play services' app-indexing Action: there is no index service here.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {
    public static Action newAction(String type, String title, Uri webUri, Uri appUri) {
        return new Action();
    }
}
