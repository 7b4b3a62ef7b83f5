/*
 * Home screen with four cards that each open another screen, with the shared interstitialAd
 * consulted on every click first. onCreate creates and loads that ad and a banner, wires the
 * cards, and starts the storage permission flow on API levels above 21. The permission flow spans
 * launches. A permanent denial seen in onRequestPermissionsResult stores "ALLOWED", and on a later
 * start checkStoragePermission shows a dialog that leads to app settings instead of requesting
 * again. onStart and onStop wrap the visible period with calls on apiClient, which onCreate
 * builds. Pressing back opens RateDialog instead of closing the activity.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.gallery.AllPreviewsActivity;
import com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes.gallery.SetAsWallpaper;

public class MainAcitivty extends Activity {
    /**
     * Captured at construction so that anonymous classes can refer to the activity without writing
     * MainAcitivty.this.
     */
    private final Context context = this;
    private CardView applyThemeCard, themePreviewCard, wallpapersCard, wallpaperPreviewCard;
    private InterstitialAd interstitialAd;
    /**
     * Static, and filled in onCreate from the AD_UNIT_ID string resource; until then it holds the
     * empty initial value.
     */
    private static String adUnitId = "";

    /**
     * Reads from the "camera_pref" file in private mode. A key that was never written reads as
     * false.
     */
    public static Boolean getBooleanPref(Context context, String key) {
        return context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Writes to the same "camera_pref" file that getBooleanPref reads.
     */
    public static void setBooleanPref(Context context, String key, Boolean value) {
        context.getSharedPreferences("camera_pref", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * If the permission is already granted, nothing happens. If "ALLOWED" is set, a request would
     * not bring back the system prompt, so the method shows the settings dialog instead. Otherwise
     * it requests with code 100, which onRequestPermissionsResult matches. Both rationale branches
     * make the same request.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (getBooleanPref(this, "ALLOWED")) {
                showPermissionDialog();
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
                }
            }
        }
    }


    /**
     * Opens the system app details page for this package. NEW_TASK lets the page start in its own
     * task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep it out of the back stack and out of recents.
     * A null activity returns without doing anything.
     */
    public static void openAppSettings(Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mActivity.startActivity(intent);
    }



    /**
     * Uses the interstitialAd field directly, so onCreate must create that field before the first
     * call.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }




    /**
     * Only the positive button leads to settings; dismissing leaves the permission ungranted.
     */
    private void showPermissionDialog() {
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.setTitle("Alert");
        dialog.setMessage("App needs to access Permissions.");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "DONT ALLOW", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MainAcitivty.openAppSettings(MainAcitivty.this);
            }
        });
        dialog.show();
    }



    /**
     * Built near the end of onCreate and used in onStart and onStop. The lifecycle runs onCreate
     * before onStart, so the client always exists when those methods use it.
     */
    GoogleApiClient apiClient;

    /**
     * super is not called, so back never finishes the activity directly. Only the dialog's yes
     * button does, through activity.finish().
     */
    @Override
    public void onBackPressed() {
        RateDialog rd = new RateDialog(this);
        rd.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);

        // Must run before setAdUnitId below, which otherwise would receive the empty initial
        // value.
        adUnitId = getResources().getString(R.string.AD_UNIT_ID);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);
        Log.d("Ad ID", "ID" + adUnitId);

        // This listener stays in place only until a card click installs its own on the same ad.
        interstitialAd.setAdListener(new AdListener() {
            public void a() {
                loadAd();
            }
        });

        loadAd();


        // The banner in layout_main gets its own separate request, independent of the
        // interstitial.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Cycles position through 0..6 every 2000 ms: 0,1,...,6,0,... The value is not read
        // anywhere else. The runnable stops reposting itself once the activity is destroyed.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            int position = 0;
            int limit = 6;
            public void run() {
                this.position = this.position == this.limit ? 0 : this.position + 1;
                if (!isDestroyed()) {
                    handler.postDelayed(this, 2000);
                }
            }
        }, 2000);
        // Clearing the background is wrapped, so a failure shows up as a long toast with the
        // exception text. The next line sets the action-bar colour outside the try.
        try {
            getActionBar().setBackgroundDrawable(null);
        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_LONG).show();
        }
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar)));

        applyThemeCard = findViewById(R.id.apply_theme);
        themePreviewCard = findViewById(R.id.theme_preview);
        wallpapersCard = findViewById(R.id.wallpapers);
        wallpaperPreviewCard = findViewById(R.id.wallpaper_preview);
        new AlertDialog.Builder(context);


        // All four cards follow one pattern. When interstitialAd.a() holds, the card shows the ad
        // and installs a listener that issues a new request and navigates. Otherwise it issues a
        // new request and navigates at once. Here the target is ThemesApply.
        applyThemeCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        public void a() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent applyLauncher = new Intent(MainAcitivty.this, ThemesApply.class);
                            startActivity(applyLauncher);
                        }
                    });

                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent applyLauncher = new Intent(MainAcitivty.this, ThemesApply.class);
                    startActivity(applyLauncher);
                }
            }
        });


        // Opens AllPreviewsActivity with the extra "check" set to 1. The wallpaperPreviewCard
        // below opens the same activity with 2, so that extra is the only difference between the
        // two intents.
        themePreviewCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        public void a() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent preview1Launcher = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
                            preview1Launcher.putExtra("check", 1);
                            startActivity(preview1Launcher);
                        }
                    });

                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent preview1Launcher = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
                    preview1Launcher.putExtra("check", 1);
                    startActivity(preview1Launcher);
                }
            }
        });


        // Same pattern, targeting SetAsWallpaper with no extras.
        wallpapersCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        public void a() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent wallpaperLauncher = new Intent(MainAcitivty.this, SetAsWallpaper.class);
                            startActivity(wallpaperLauncher);
                        }
                    });

                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent wallpaperLauncher = new Intent(MainAcitivty.this, SetAsWallpaper.class);
                    startActivity(wallpaperLauncher);
                }




            }
        });


        // Same pattern as the theme preview card, but with "check" set to 2.
        wallpaperPreviewCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        public void a() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent preview2Launcher = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
                            preview2Launcher.putExtra("check", 2);
                            startActivity(preview2Launcher);
                        }
                    });

                } else {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    Intent preview2Launcher = new Intent(MainAcitivty.this, AllPreviewsActivity.class);
                    preview2Launcher.putExtra("check", 2);
                    startActivity(preview2Launcher);
                }


            }
        });

        // Built here only; onStart is the first place that calls it.
        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.a).build();

        // Strictly greater, so Lollipop (API level 21) itself skips the permission check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            checkStoragePermission();
        }
    }

    /**
     * When the storage request (code 100) is denied and the system will no longer show its
     * rationale, sets "ALLOWED" so that the next start shows the dialog that leads to settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as delivered when the request is interrupted, records nothing. A
        // first refusal, when the rationale can still be shown, also leaves the flag unset, so the
        // next start simply requests again.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            setBooleanPref(this, "ALLOWED", true);
        }
    }

    public void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the view action from the package name and fixed URIs. onStop rebuilds it with
     * identical arguments, so both calls use an equal action.
     */
    public void onStart() {
        super.onStart();

        apiClient.a();
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "MainAcitivty Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://" + getPackageName() + "/http/host/path")
        );
        AppIndex.b.b(apiClient, viewAction);
    }

    /**
     * Mirrors onStart: the action call runs first, then apiClient.b(), while onStart calls
     * apiClient.a() before its action call.
     */
    public void onStop() {
        super.onStop();
        Action viewAction = Action.newAction(
                "http://schema.org/ViewAction",
                "MainAcitivty Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://" + getPackageName() + "/http/host/path")
        );
        AppIndex.b.a(apiClient, viewAction);
        apiClient.b();
    }
}
