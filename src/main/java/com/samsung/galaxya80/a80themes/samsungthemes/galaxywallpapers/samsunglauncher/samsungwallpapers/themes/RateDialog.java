/*
 * Exit dialog shown over an activity. onCreate inflates custom_dialog_new without a title and
 * sends both buttons to the dialog's own onClick. The yes button finishes the owning activity. The
 * rate button opens the store listing for the app's package and falls back to a web page when
 * nothing handles the market URI. Every click, whatever its id, ends by dismissing the dialog.
 */
package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class RateDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Kept so button clicks can finish the activity that created the dialog and start intents from
     * it.
     */
    public Activity activity;
    public Button yesButton, rateButton;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                activity.finish();
                break;
            case R.id.btn_rate:
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // ActivityNotFoundException means no installed app handles the market scheme. In
                // that case the same listing opens as a web URL instead.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            default:
                break;
        }
        // Runs for both buttons and for unknown ids, so the dialog never stays open after a click.
        dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; once content is added, the platform rejects a window
        // feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_new);
        yesButton = findViewById(R.id.btn_yes);
        rateButton = findViewById(R.id.btn_rate);
        yesButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
    }
}
