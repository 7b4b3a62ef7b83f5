/*
 * Lists the wallpapers array through AllPreviewsActivity.showImages, with this activity as the
 * click listener. Each image's tag carries its drawable resource id to onClick, which hands that
 * id to WallpaperManager and reports the outcome in a toast.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.R;

import java.io.IOException;

/**
 * Shows the wallpapers; a tap sets the tapped one as the device's wallpaper.
 */
public class SetAsWallpaper extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllPreviewsActivity.showImages(this, R.array.wallpapers, this);
    }

    public void onClick(View v) {
        try {
            // The cast relies on showImages tagging every image with an Integer resource id. An
            // IOException from setResource becomes a failure toast rather than propagating.
            WallpaperManager.getInstance(this).setResource((Integer) v.getTag());
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
        }
    }
}
