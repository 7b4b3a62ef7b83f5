/*
 * Checks the home screen under Robolectric: its four cards, banner and action-bar colour; that a
 * ready interstitial is shown before a card opens its screen; the storage-permission request at
 * start and the alert shown once it is denied for good; the alert's two buttons; and the rate
 * dialog that Back opens. Each test builds its own activity, and permission grants, rationale
 * flags and the "ALLOWED" preference are set on the application before that activity starts.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MainAcitivtyTest extends AppTest {
    /**
     * The start-up permission request must name exactly this string, and the tests grant or deny
     * this same name.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the full launch sequence through resume, so any dialog or permission request
     * made at start-up already exists when this returns.
     */
    private static MainAcitivty start() {
        return Robolectric.buildActivity(MainAcitivty.class).setup().get();
    }

    @Test
    public void startShowsCardsBannerAndActionBarColour() {
        ActivityController<MainAcitivty> controller = Robolectric.buildActivity(MainAcitivty.class).setup();
        MainAcitivty main = controller.get();
        // Each card must be a CardView and actually shown on screen, not merely present in the
        // layout.
        for (int id : new int[]{R.id.apply_theme, R.id.theme_preview, R.id.wallpapers, R.id.wallpaper_preview}) {
            assertTrue(main.findViewById(id) instanceof CardView && main.findViewById(id).isShown());
        }
        assertTrue(main.findViewById(R.id.adView) instanceof AdView);
        // Finds the framework's action-bar container by its id name and reads its private
        // mBackground field by reflection, expecting a ColorDrawable of R.color.actionbar.
        ColorDrawable bar = ReflectionHelpers.getField(main.getWindow().getDecorView().findViewById(
                main.getResources().getIdentifier("action_bar_container", "id", "android")), "mBackground");
        assertEquals(main.getResources().getColor(R.color.actionbar), bar.getColor());
        // After teardown, the test idles the looper for two seconds and then expects no scheduled
        // task, which checks that nothing the activity posted outlives it.
        controller.pause().stop().destroy();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Duration.ZERO, shadowOf(main.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void readyAdShowsFirstAndTheNextAdLoads() {
        shadowOf(app).grantPermissions(STORAGE);
        MainAcitivty main = start();
        for (int card : new int[]{R.id.apply_theme, R.id.wallpapers}) {
            // While an ad is ready, a click starts nothing at once. InterstitialAd.show posts the
            // close callback, so only idling the looper runs it and lets the card's screen start.
            main.findViewById(card).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            shadowOf(main.getMainLooper()).idle();
            // The second card passing the same check shows that a fresh ad became ready after the
            // first one was used up.
            assertEquals(card == R.id.apply_theme ? ".ThemesApply" : ".gallery.SetAsWallpaper",
                    shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
    }

    @Test
    public void storageAskedAtStartAndDeniedForGoodShowsAlertNextStart() {
        MainAcitivty main = start();
        // Request code 100 must match the code passed to onRequestPermissionsResult below.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // A denial (-1) while a rationale may still be shown counts as a plain denial, so ALLOWED
        // stays false.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        main.onRequestPermissionsResult(100, new String[]{STORAGE}, new int[]{-1});
        assertFalse(MainAcitivty.getBooleanPref(app, "ALLOWED"));

        // A denial with no rationale counts as permanent: the next start makes no request and
        // shows the "Alert" dialog instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
        main.onRequestPermissionsResult(100, new String[]{STORAGE}, new int[]{-1});
        MainAcitivty next = start();
        assertNull(shadowOf(next).getLastRequestedPermission());
        assertEquals("Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void alertSettingsOpensAppDetailsAndDontAllowOnlyDismisses() {
        // With ALLOWED already true, each start shows the alert. The loop starts a new activity
        // for each button because a click dismisses the dialog.
        MainAcitivty.setBooleanPref(app, "ALLOWED", true);
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            MainAcitivty main = start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getButton(button).performClick();
            shadowOf(main.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            Intent opened = shadowOf(main).getNextStartedActivity();
            if (button == AlertDialog.BUTTON_POSITIVE) {
                // The positive button opens the app-details screen, whose data is "package:"
                // followed by this app's package name.
                assertEquals("package:" + app.getPackageName(), opened.getDataString());
            } else {
                assertNull(opened);
            }
        }
    }

    @Test
    public void backOpensRateDialogWhoseButtonsRateOrExit() throws Exception {
        MainAcitivty main = start();
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        // Activity checks are still off here, so the market: link counts as handled.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Rating closes the dialog but leaves the activity running.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || main.isFinishing());

        // With no store app, the web listing opens in a browser.
        shadowOf(app).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        install("org.example.browser", web);
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());

        main.onBackPressed();
        // btn_yes finishes the activity instead.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(main.isFinishing());
    }
}
