package com.nordano.bollywoodcharades;

/**
 * Plain row holder filled by getSettings from the Settings row.
 */
public class SettingClass {
    public long SettingId;
    public int Timer;
    public int Coins;
}
