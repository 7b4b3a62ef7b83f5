/*
 * Opens Apply Theme from its home-screen card and checks the launcher grid's twelve names and
 * icons, plus three tap outcomes: Nova's package-pinned activity request, GO's broadcast followed
 * by its home activity, and the toast when Apex is missing. A launcher is faked through install,
 * which registers an activity with the given intent filter in Robolectric's package manager.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ThemesApplyTest extends AppTest {

    /** Opens Apply Theme from the home screen and taps the launcher at that position. */
    private static ThemesApply tap(int position) {
        ThemesApply screen = open(R.id.apply_theme, ThemesApply.class);
        // With activity checks on, startActivity throws ActivityNotFoundException for intents that
        // no installed activity takes, so the Apex test sees the toast instead of a recorded
        // start.
        shadowOf(screen.getApplication()).checkActivities(true);
        ((GridView) screen.findViewById(R.id.launcher_grid)).performItemClick(null, position, position);
        return screen;
    }

    @Test
    public void gridShowsAllTwelveLaunchersWithTheirIcons() {
        GridView grid = (GridView) open(R.id.apply_theme, ThemesApply.class).findViewById(R.id.launcher_grid);
        // These arrays follow grid order, so tap(0) is Apex, tap(1) is Nova and tap(8) is GO.
        String[] names = {"Apex", "Nova", "Adw", "Smart", "Aviate", "Next", "C", "Chitah", "GO", "Hola", "Solo", "APUS"};
        int[] icons = {R.drawable.apex, R.drawable.nova, R.drawable.adw, R.drawable.smart, R.drawable.aviate, R.drawable.next,
                R.drawable.c_launcher, R.drawable.cheetah, R.drawable.go, R.drawable.hola, R.drawable.solo, R.drawable.apus};
        assertEquals(12, grid.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            // Each label is the name with " Launcher" appended.
            assertEquals(names[i] + " Launcher", ((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
            ImageView icon = (ImageView) cell.findViewById(R.id.grid_item_image);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void novaGetsItsApplyRequest() throws Exception {
        IntentFilter apply = new IntentFilter("com.teslacoilsw.launcher.APPLY_ICON_THEME");
        // CATEGORY_DEFAULT is required because startActivity adds that category to implicit
        // intents before matching them against filters.
        apply.addCategory(Intent.CATEGORY_DEFAULT);
        install("com.teslacoilsw.launcher", apply);
        ThemesApply screen = tap(1);
        Intent request = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", request.getAction());
        assertEquals("com.teslacoilsw.launcher", request.getPackage());
        assertEquals("GO", request.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE"));
        assertEquals(screen.getPackageName(), request.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
    }

    @Test
    public void goGetsItsBroadcastThenOpens() throws Exception {
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        // The GO branch finds the launcher through getLaunchIntentForPackage, which looks for an
        // ACTION_MAIN activity in CATEGORY_LAUNCHER, so that is the filter installed here.
        home.addCategory(Intent.CATEGORY_LAUNCHER);
        install("com.gau.go.launcherex", home);
        ThemesApply screen = tap(8);
        // The theme request is the first broadcast recorded, and the activity started afterwards
        // belongs to the GO package.
        Intent broadcast = shadowOf(screen.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", broadcast.getAction());
        assertEquals(1, broadcast.getIntExtra("type", 0));
        assertEquals(screen.getPackageName(), broadcast.getStringExtra("pkgname"));
        assertEquals("com.gau.go.launcherex", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void apexNotInstalledToastsAndStays() {
        ThemesApply screen = tap(0);
        // With no Apex activity installed, the toast is the only visible outcome and the screen
        // does not finish.
        assertEquals("Apex Launcher is not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
