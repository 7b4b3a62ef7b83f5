/*
 * Checks the three image screens reached from home-screen cards. Both preview screens must list
 * their arrays' drawables in order, and tapping an image on the wallpaper screen must set that
 * drawable as the wallpaper and replace the previous one. shown() reads the images back as the
 * resource ids their drawables were created from.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.AppTest;
import com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GalleryTest extends AppTest {
    /**
     * The expected on-screen order; the entries at indexes 1 and 2 are tapped below.
     */
    private static final int[] WALLPAPERS = {R.drawable.wallpaper1, R.drawable.wallpaper2, R.drawable.wallpaper3};

    /** The images that the screen shows, one under another. */
    private static ViewGroup images(Activity screen) {
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        // The content's first child is the ScrollView that showImages installs, and that view's
        // first child is the vertical list of images, so this lookup depends on that exact
        // nesting.
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static int[] shown(Activity screen) {
        int[] shown = new int[images(screen).getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            // getCreatedFromResId gives the id each drawable was loaded from, so the order can be
            // compared with the expected arrays.
            shown[i] = shadowOf(((ImageView) images(screen).getChildAt(i)).getDrawable()).getCreatedFromResId();
        }
        return shown;
    }

    @Test
    public void themePreviewShowsTheThemePreviews() {
        assertArrayEquals(new int[]{R.drawable.theme_preview1, R.drawable.theme_preview2, R.drawable.theme_preview3},
                shown(open(R.id.theme_preview, AllPreviewsActivity.class)));
    }

    @Test
    public void wallpaperPreviewShowsTheWallpapers() {
        assertArrayEquals(WALLPAPERS, shown(open(R.id.wallpaper_preview, AllPreviewsActivity.class)));
    }

    @Test
    public void tappingAWallpaperSetsItAndTheNextReplacesIt() {
        SetAsWallpaper screen = open(R.id.wallpapers, SetAsWallpaper.class);
        assertArrayEquals(WALLPAPERS, shown(screen));
        // The click reaches SetAsWallpaper.onClick through the listener that showImages attached
        // to each image.
        images(screen).getChildAt(1).performClick();
        assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.wallpaper2));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        images(screen).getChildAt(2).performClick();
        assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.wallpaper3));
        // After the second tap, the earlier resource is no longer the wallpaper.
        assertFalse(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.wallpaper2));
    }
}
