package com.samsung.galaxya80.a80themes.samsungthemes.galaxywallpapers.samsunglauncher.samsungwallpapers.themes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Abstract, so only subclasses run. They inherit the runner and these helpers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Starts the home screen and taps a card before the first ad has loaded. */
    public static Intent openFromCard(int cardId) {
        // Not setup(). The card is clicked straight after resume, so the click that starts a
        // screen is the next started activity.
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).create().start().resume().get();
        main.findViewById(cardId).performClick();
        // This is null when the click started nothing, and open then fails on getComponent.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the card's screen, checking that with no ad ready the card starts that screen at once. */
    public static <T extends Activity> T open(int cardId, Class<T> screen) {
        Intent intent = openFromCard(cardId);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen gets the started intent, so extras such as "check" reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Installs an app whose one activity takes the filter's intents. */
    public static void install(String pkg, IntentFilter filter) throws Exception {
        // The activity is named pkg + ".Main". Call this before the tap, so that resolution finds
        // it.
        ComponentName activity = new ComponentName(pkg, pkg + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }
}
