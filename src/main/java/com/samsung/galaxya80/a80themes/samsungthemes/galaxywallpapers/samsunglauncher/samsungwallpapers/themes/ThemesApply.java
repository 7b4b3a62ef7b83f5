/*
 * Shows a grid of launchers from LauncherAdapter and, on a tap, turns the tapped launcher's name
 * into the request that launcher accepts. Apex, Nova, Adw, Smart and Aviate each get an activity
 * intent carrying this app's package name, started after the switch. Next, GO and Solo get a
 * broadcast followed by a launch of the launcher's own home activity, and any other name only gets
 * a toast. A missing launcher shows up either as ActivityNotFoundException or as a null launch
 * intent, and both end in the same "not installed" toast while the screen stays open.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

/**
 * Grid of launchers. A tap asks the chosen launcher to apply this app's theme, each in the way
 * that launcher takes it.
 */
public class ThemesApply extends Activity implements AdapterView.OnItemClickListener {
    private LauncherAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.themes_apply);
        // Kept in a field because onItemClick reads launcherNames from it.
        adapter = new LauncherAdapter(this);
        GridView grid = findViewById(R.id.launcher_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The value from getItem, cast to Integer, indexes launcherNames. The switch matches
        // exact, case-sensitive names, so any other name falls to the default branch.
        String name = adapter.launcherNames[(Integer) adapter.getItem(position)];
        String pkg = getPackageName();
        Intent intent;
        switch (name) {
            case "Apex":
                // Apex, Adw and Smart intents name no package, so any installed activity that
                // declares the action may take them.
                intent = new Intent("com.anddoes.launcher.SET_THEME").putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", pkg);
                break;
            case "Nova":
                // Nova and Aviate are pinned with setPackage, so only an activity in that package
                // can receive the request.
                intent = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME").setPackage("com.teslacoilsw.launcher")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", pkg);
                break;
            case "Adw":
                intent = new Intent("org.adw.launcher.SET_THEME").putExtra("org.adw.launcher.theme.NAME", pkg);
                break;
            case "Smart":
                intent = new Intent("ginlemon.smartlauncher.setGSLTHEME").putExtra("package", pkg);
                break;
            case "Aviate":
                intent = new Intent("com.tul.aviate.SET_THEME").setPackage("com.tul.aviate").putExtra("THEME_PACKAGE", pkg);
                break;
            case "Next":
            // Next and GO share one broadcast and its extras and differ only in the package opened
            // afterwards: "GO" opens com.gau.go.launcherex and "Next" opens com.gtp.nextlauncher.
            case "GO":
                broadcastThenOpen(name, new Intent("com.gau.go.launcherex.MyThemes.mythemeaction").putExtra("type", 1)
                        .putExtra("pkgname", pkg), name.equals("GO") ? "com.gau.go.launcherex" : "com.gtp.nextlauncher");
                // Returns instead of breaking, because broadcastThenOpen has already done the
                // starting and the not-installed check, and intent is left unassigned on this
                // path.
                return;
            case "Solo":
                // Solo also receives the app_name string as the theme's display name.
                broadcastThenOpen(name, new Intent("home.solo.launcher.free.APPLY_THEME").putExtra("EXTRA_PACKAGENAME", pkg)
                        .putExtra("EXTRA_THEMENAME", getString(R.string.app_name)), "home.solo.launcher.free");
                return;
            default:
                // C, Chitah, Hola and APUS publish no request: the theme is picked in their own settings.
                toast("Pick this theme in " + name + " Launcher's theme settings");
                return;
        }
        try {
            // If no activity takes the intent, the exception becomes a toast instead of a crash;
            // for example, tapping Apex with nothing installed shows "Apex Launcher is not
            // installed".
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast(name + " Launcher is not installed");
        }
    }

    /** Sends the launcher its theme broadcast, then opens it so that it takes the theme. */
    private void broadcastThenOpen(String name, Intent broadcast, String launcherPackage) {
        // getLaunchIntentForPackage returns null when the package has no launch activity, so this
        // doubles as the install check before anything is sent.
        Intent launch = getPackageManager().getLaunchIntentForPackage(launcherPackage);
        if (launch == null) {
            toast(name + " Launcher is not installed");
            return;
        }
        // The broadcast goes out only after the launcher is known to be present, and before the
        // launcher is opened.
        sendBroadcast(broadcast);
        startActivity(launch);
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
