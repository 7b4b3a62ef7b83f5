package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.gallery;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.R;

/**
 * Shows the preview set that the "check" extra picks: 1 the theme previews, 2 the wallpapers.
 */
public class AllPreviewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value but 2 shows the theme previews, including a missing extra, which defaults to
        // 1.
        int check = getIntent().getIntExtra("check", 1);
        showImages(this, check == 2 ? R.array.wallpapers : R.array.theme_previews, null);
    }

    /**
     * Shows the drawables of the array one under another. Each image is tagged with its resource
     * id, and a click on it goes to listener.
     */
    static void showImages(Activity activity, int arrayId, View.OnClickListener listener) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        TypedArray images = activity.getResources().obtainTypedArray(arrayId);
        for (int i = 0; i < images.length(); i++) {
            // An array entry that is not a resource gives 0.
            int resource = images.getResourceId(i, 0);
            ImageView image = new ImageView(activity);
            image.setImageResource(resource);
            // SetAsWallpaper.onClick reads this tag back as the drawable to set.
            image.setTag(resource);
            // Padding is in pixels, not dp, so the 8 px gap shrinks on dense screens.
            image.setPadding(0, 8, 0, 8);
            // When listener is null, a tap does nothing.
            image.setOnClickListener(listener);
            list.addView(image);
        }
        // Recycle only after the loop, because the array cannot be read once recycled.
        images.recycle();
        // A ScrollView holds one child, hence the LinearLayout. GalleryTest walks content, then
        // scroll, then list.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        activity.setContentView(scroll);
    }
}
