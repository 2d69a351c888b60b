/*
 * Checks that the package's launch intent resolves to MainActivity, and that starting it fills the
 * static settings cache from the stored row with the seeded 100 coins and a timer of 60.
 */
package com.nordano.bollywoodcharades;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchIntentStartsMainActivityWithStoredSettings() {
        // Clearing the cache first shows that the values come from onCreate and not from an
        // earlier test.
        MainActivity.currentSettings = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertEquals(100, MainActivity.currentSettings.Coins);
        assertEquals(60, MainActivity.currentSettings.Timer);
    }
}
