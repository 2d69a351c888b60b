package com.nordano.bollywoodcharades;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    // Shared cached settings, read and changed by DatabaseHelper.addCoins and BuyDeck.
    public static SettingClass currentSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentSettings = new DatabaseHelper(this).getSettings();
    }
}
